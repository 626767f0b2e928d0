/*
 * Read-only organization lookups using the org entity's class name as namespace. Most methods send
 * named parameters to findByKey or getByKey. queryWithLevel takes a caller-built QueryFilter,
 * queryByParentId adds paging through a Page, and isExistAlias turns a count into a boolean.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyOrgPo> implements PartyOrgQueryDao {
	private static final long serialVersionUID = -1793534443797777798L;
    
    @Override
    public String getNamespace() {
        return PartyOrgPo.class.getName();
    }

	@Override
	public List<PartyOrgPo> queryWithLevel(QueryFilter queryFilter) {
		return queryByQueryFilter("queryWithLevel", queryFilter);
	}

	@Override
	public boolean isExistAlias(String orgId, String alias) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The orgId key is left out entirely when orgId is empty, so the statement sees no orgId
		// rather than an empty one. A count above zero is reported as the alias already existing.
		if (StringUtil.isNotEmpty(orgId)) {
			params.put("orgId", orgId);
		}
		params.put("alias", alias);
		int count = countByKey("isExistAlias", params);
		return count > 0;
	}

	@Override
	public PartyOrgPo getByAlias(String alias) {
		return this.getByKey("getByAlias", alias);
	}

	@Override
	public List<PartyOrgPo> findAll() {
		return this.findByKey("findAll");
	}

	@Override
	public List<PartyOrgPo> queryByParentId(String parentId, Page page) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("parentId", parentId);
		
		// Sends the same parentId parameter as findByParentId but also passes the Page to
		// findByKey, so the result is limited to that page rather than every matching row.
		return this.findByKey("queryByParentId", params, page);
	}

	@Override
	public List<PartyOrgPo> findByParentId(String parentId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("parentId", parentId);
		
		return this.findByKey("findByParentId", params);
	}


	@Override
	public List<PartyOrgPo> findByRoleId(String roleId) {
		// Wraps the role id in percent signs, so r1 becomes %r1%, the SQL LIKE wildcard form;
		// getByRoleIdAndOrgId wraps it the same way and adds the exact orgId.
		return this.findByKey("findByRoleId", b()
				.a("roleId", StringUtil.build("%", roleId, "%"))
				.p());
	}


	@Override
	public List<PartyOrgPo> findByUserId(String userId) {
		return this.findByKey("findByUserId", b()
				.a("userId", userId)
				.p());
	}


	@Override
	public List<PartyOrgPo> findByUserAccount(String account) {
		return this.findByKey("findByUserAccount", b()
				.a("account", account)
				.p());
	}


	@Override
	public List<PartyOrgPo> findByLevelId(String levelId) {
		return this.findByKey("findByLevelId", b()
				.a("levelId", levelId)
				.p());
	}


	@Override
	public List<PartyOrgPo> findByLevelIds(List<String> levelIdArray) {
		return this.findByKey("findByLevelIds", b()
				.a("levelIds", levelIdArray)
				.p());
	}


	@Override
	public PartyOrgPo getByRoleIdAndOrgId(String roleId, String orgId) {
		return this.getByKey("getByRoleIdAndOrgId", b()
				.a("roleId", StringUtil.build("%", roleId, "%"))
				.a("orgId", orgId)
				.p());
	}
}
