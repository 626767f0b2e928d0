/*
 * Read DAO for DefaultPartyUserPo with user finders by account, role, party and attribute
 * conditions, plus dialog searches. Two methods are overloaded on their input:
 * findDialogUserByParam takes a map with a Page or a QueryFilter, and findByParty takes a type and
 * id or a map.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.List;
import java.util.Map;

public interface DefaultPartyUserQueryDao extends IQueryDao<String, DefaultPartyUserPo> {

	DefaultPartyUserPo getByAccount(String account);

	DefaultPartyUserPo getByWcAccount(String wcAccount);

	List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page);

	List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter queryFilter);

	List<DefaultPartyUserPo> findByParams(Map<String, Object> params);

	List<DefaultPartyUserPo> findByCurrUserIdRelType(String userId, String partyType, String relPartyType);

	List<DefaultPartyUserPo> findByRelUserIdRelType(String userId, String partyType, String relPartyType);

	/**
	 * Both attribute finders take a condition string built by the caller rather than typed
	 * parameters.
	 */
	List<DefaultPartyUserPo> findByPartyAttrConditionSql(String attrCoditionSql);

	List<DefaultPartyUserPo> findByUserAttrConditionSql(String attrCoditionSql);

	List<DefaultPartyUserPo> findByRoleId(String roleId);

	List<DefaultPartyUserPo> queryByRoleIds(QueryFilter queryFilter);

	List<DefaultPartyUserPo> findByParty(String partyType, String id);

	List<DefaultPartyUserPo> findByParty(Map<String, Object> params);
}
