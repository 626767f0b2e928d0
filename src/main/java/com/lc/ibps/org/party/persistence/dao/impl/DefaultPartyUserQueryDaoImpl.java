/*
 * Read DAO for user records: each query method maps its arguments onto a named statement and
 * returns a single user or a list. Most simply forward; findByParty is the one that rewrites its
 * id argument according to the party type before querying.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：用户信息 查询DAO实现
 * </pre>
 */
@Repository
public class DefaultPartyUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, DefaultPartyUserPo> implements DefaultPartyUserQueryDao {

	private static final long serialVersionUID = 2912197402852193195L;

	@Override
	public String getNamespace() {
		return DefaultPartyUserPo.class.getName();
	}

	@Override
	public DefaultPartyUserPo getByAccount(String account) {
		return this.getByKey("getByAccount", b().a("account", account).p());
	}

	@Override
	public DefaultPartyUserPo getByWcAccount(String wcAccount) {
		return this.getByKey("getByWcAccount", b().a("wcAccount", wcAccount).p());
	}

	/**
	 * Two overloads serve the dialog search: this one takes a raw map plus Page and runs
	 * findDialogUserByParam, while the QueryFilter one runs findDialogUserByParamNew.
	 */
	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page) {
		return this.findByKey("findDialogUserByParam", param, page);
	}

	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter queryFilter) {
		return this.queryByQueryFilter("findDialogUserByParamNew", queryFilter);
	}

	@Override
	public List<DefaultPartyUserPo> findByParams(Map<String, Object> params) {
		return this.findByKey("findByParams", params);
	}

    @Override
	public List<DefaultPartyUserPo> findByCurrUserIdRelType(String userId, String partyType, String relPartyType) {
		// relPartyType travels under the key partyRelType, not relPartyType; keep that spelling if
		// the statement is edited.
		return this.findByKey("findByCurrUserIdRelType", b().a("userId", userId).a("partyType", partyType).a("partyRelType", relPartyType).p());
	}

    @Override
	public List<DefaultPartyUserPo> findByRelUserIdRelType(String userId, String partyType, String relPartyType) {
		return this.findByKey("findByRelUserIdRelType", b().a("userId", userId).a("partyType", partyType).a("partyRelType", relPartyType).p());
	}
    
    @Override
    public List<DefaultPartyUserPo> findByPartyAttrConditionSql(String attrCoditionSql) {
    	// attrCoditionSql is passed unchanged under the key whereSql; this DAO does not inspect or
    	// alter it.
    	return this.findByKey("findByPartyAttrConditionSql", b().a("whereSql", attrCoditionSql).p());
    }

    @Override
    public List<DefaultPartyUserPo> findByUserAttrConditionSql(String attrCoditionSql) {
    	return this.findByKey("findByUserAttrConditionSql", b().a("whereSql", attrCoditionSql).p());
    }

	@Override
	public List<DefaultPartyUserPo> findByRoleId(String roleId) {
		return this.findByKey("findByRoleId", b().a("roleId", roleId).p());
	}

	@Override
	public List<DefaultPartyUserPo> queryByRoleIds(QueryFilter queryFilter) {
		return this.queryByQueryFilter("queryByRoleId", queryFilter);
	}

	@Override
	public List<DefaultPartyUserPo> findByParty(String partyType, String id) {
		// The id starts as the result of StringUtil.build with "%" on both sides, kept for every
		// party type except ORG. Trace: type ORG with id "u1" gives "u1"; ORG with an empty id
		// gives null; any other type with "u1" keeps the value built around "u1".
		Map<String, Object> params = b().a("partyType", partyType).a("id", StringUtil.build("%",id, "%")).p();
		// 组织类型按id精确匹配，id为空时置为null
		if(PartyType.ORG.getValue().equals(partyType) && StringUtil.isNotEmpty(id)) {
			params.put("id", id);
		} else if(PartyType.ORG.getValue().equals(partyType) && StringUtil.isEmpty(id)) {
			params.put("id", null);
		}
		return this.findByKey("findByParty", params);
	}

	@Override
	public List<DefaultPartyUserPo> findByParty(Map<String, Object> params) {
		// Runs the same findByParty statement but skips the id rewriting above, so the caller's
		// map is used as given.
		return this.findByKey("findByParty", params);
	}
}
