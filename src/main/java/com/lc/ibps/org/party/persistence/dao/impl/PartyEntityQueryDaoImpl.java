/*
 * Read-only lookups over party entities, which carry a party type, a dotted path, a depth, a
 * parent id and an sn. Most methods name a statement key and pass named parameters to findByKey or
 * getByKey. Several keys are shared between overloads that send different parameter sets.
 * getMaxSNByPartyTypeAndDepth alone builds a DefaultQueryFilter and reads the sn of the first
 * matching sibling.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEntityPo> implements PartyEntityQueryDao {
	private static final long serialVersionUID = 3429947840472443767L;
    
    @Override
    public String getNamespace() {
        return PartyEntityPo.class.getName();
    }

	@Override
	public List<PartyEntityPo> findRootOrgByType(String type) {
		return this.findByKey("findRootOrgByType", 
				b().a("partyType", type).p());
	}

	@Override
	public List<PartyEntityPo> findRootPositionByType(String type) {
		return this.findByKey("findRootPositionByType", 
				b().a("partyType", type).p());
	}

	@Override
	public List<PartyEntityPo> findRootOrgByTypeAndPid(String type, String pid) {
		return this.findByKey("findRootOrgByTypeAndPID", 
				b().a("partyType", type).a("pid", pid).p());
	}

	@Override
	public List<PartyEntityPo> findRootPosByTypeAndPid(String type, String pid) {
		return this.findByKey("findRootPosByTypeAndPid", 
				b().a("partyType", type).a("pid", pid).p());
	}
	
	@Override
	public List<PartyEntityPo> findRootPosByTypeAndOid(String type, String oid) {
		return this.findByKey("findRootPosByTypeAndOid", 
				b().a("partyType", type).a("oid", oid).p());
	}

	@Override
	public PartyEntityPo getByAliasPartyType(String alias, String partyType) {
		Map<String, Object> params = b().a("alias", alias)
				.a("partyType", partyType).p();
		return this.getByKey("getByAliasPartyType", params);
	}

	@Override
	public PartyEntityPo getByAlias(String alias) {
		Map<String, Object> params = b().a("alias", alias).p();
		return this.getByKey("getByAlias", params);
	}

	@Override
	public PartyEntityPo getByIdPartyType(String entityId, String partyType) {
		Map<String, Object> params = b().a("entityId", entityId)
				.a("partyType", partyType).p();
		return this.getByKey("getByIdPartyType", params);
	}
	
	@Override
	public List<PartyEntityPo> findByPathPartyType(String path, String partyType) {
		// Sends both the exact path and the path followed by "%"; for example, path 1.2. gives
		// pathlike 1.2.%. This lets the statement match the path itself as well as by that prefix.
		Map<String, Object> params = b()
				.a("path", path)
				.a("pathlike", StringUtil.build(path, "%"))
				.a("partyType", partyType).p();
		return this.findByKey("findByPathPartyType", params);
	}
	
	@Override
	public List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType) {
		// Reuses the findByPathPartyType statement with an extra depth parameter; the two-argument
		// version above sends no depth key at all.
		Map<String, Object> params = b()
				.a("path", path)
				.a("pathlike", StringUtil.build(path, "%"))
				.a("partyType", partyType)
				.a("depth", depth)
				.p();
		return this.findByKey("findByPathPartyType", params);
	}

	@Override
	public List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType) {
		Map<String, Object> params = b().a("parentId", parentId)
				.a("partyType", partyType).p();
		return this.findByKey("findByParentIdPartyType", params);
	}

	@Override
	public List<PartyEntityPo> findByCurrEntityIdRelType(String entityId, String partyType, String partyRelType) {
		Map<String, Object> params = b().a("entityId", entityId)
				.a("partyType", partyType)
				.a("partyRelType", partyRelType).p();
 		return this.findByKey("findByCurrEntityIdRelType", params);
	}

	/**
	 * Sends exactly the same three parameters as findByCurrEntityIdRelType above and differs only
	 * in the statement key it names.
	 */
	@Override
	public List<PartyEntityPo> findByRelEntityIdRelType(String entityId, String partyType, String partyRelType) {
		Map<String, Object> params = b().a("entityId", entityId)
				.a("partyType", partyType)
				.a("partyRelType", partyRelType).p();
 		return this.findByKey("findByRelEntityIdRelType", params);
	}

	@Override
	public List<PartyEntityPo> findByRelEntityIdRelType(String entityId, List<String> exceptPartyRelType) {
		// Shares the findByRelEntityIdRelType key with the three-argument overload but sends only
		// entityId and exceptPartyRelType, with no partyType or partyRelType keys.
		Map<String, Object> params = b().a("entityId", entityId)
				.a("exceptPartyRelType", exceptPartyRelType).p();
 		return this.findByKey("findByRelEntityIdRelType", params);
	}

	@Override
	public PartyEntityPo getMainPost(String entityId) {
		// The relation type is fixed to the MAIN_POST key, so callers supply only the entity id,
		// and getByKey returns a single entity rather than a list.
		Map<String, Object> params = b().a("entityId", entityId)
				.a("partyRelType", PartyRelType.MAIN_POST.key()).p();
 		return this.getByKey("getMainPost", params);
	}

	@Override
	public List<PartyEntityPo> findByCurrEntityAliasRelType(String alias, String partyType, String partyRelType) {
		Map<String, Object> params = b().a("alias", alias)
				.a("partyType", partyType)
				.a("partyRelType", partyRelType).p();
		return this.findByKey("findByCurrEntityAliasRelType", params);
	}

	@Override
	public List<PartyEntityPo> findByRelEntityAliasRelType(String alias, String partyType, String partyRelType) {
		Map<String, Object> params = b().a("alias", alias)
				.a("partyType", partyType)
				.a("partyRelType", partyRelType).p();
		return this.findByKey("findByRelEntityAliasRelType", params);
	}

	@Override
	public List<PartyEntityPo> findByPartyType(String partyType) {
		return this.findByKey("findByPartyType", 
				b().a("partyType", partyType).p());
	}

	/**
	 * Despite its name, this sends a list of ids rather than a path string, together with the
	 * party type.
	 */
	@Override
	public List<PartyEntityPo> findByPath(List<String> ids, String partyType) {
		Map<String, Object> params = b().a("ids", ids).a("partyType", partyType)
				.p();
		return this.findByKey("findByPath", params);
	}

	@Override
	public List<PartyEntityPo> findRootPositionByTypeAndFilterOrg(String type) {
		return this.findByKey("findRootPositionByTypeAndFilterOrg", 
				b().a("partyType", type).p());
	}

	@Override
	public long getMaxSNByPartyTypeAndDepth(String partyType, int depth, String parentId) {
		QueryFilter queryFilter = new DefaultQueryFilter();
		// Equality filters on party type, depth and parent id restrict the rows to siblings at one
		// level under one parent. Each filter passes the same value twice, as both the value and
		// the real value.
		queryFilter.addFilterWithRealValue("PARTY_TYPE_", partyType, partyType, QueryOP.EQUAL);
		queryFilter.addFilterWithRealValue("DEPTH_", depth, depth, QueryOP.EQUAL);
		queryFilter.addFilterWithRealValue("PARENT_ID_", parentId, parentId, QueryOP.EQUAL);
		// Adds pageNoCountKey set to "0" as a parameter and limits paging to one, since only the
		// first returned row is read below.
		queryFilter.addParamsFilter("pageNoCountKey", "0");
		queryFilter.setPageLimitOne();
		List<PartyEntityPo> entities = queryByQueryFilter("getMaxSNByPartyTypeAndDepth", queryFilter);
		// An empty result, such as the first child under a parent, yields 0. Otherwise the first
		// row's sn is returned, so the ordering in the getMaxSNByPartyTypeAndDepth statement
		// decides which value that is.
		return BeanUtils.isEmpty(entities) ? 0L : entities.get(0).getSn().longValue();
	}

}
