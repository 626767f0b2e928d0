/*
 * Read-side DAO for roles, mostly joined with their system, selected by alias, id, id list, user
 * or QueryFilter. Paged and unpaged pairs share one statement, so a change to that statement
 * affects both.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyRolePo> implements PartyRoleQueryDao {


	private static final long serialVersionUID = 1767323361438386638L;

	@Override
	public String getNamespace() {
		return PartyRolePo.class.getName();
	}


	@Override
	public PartyRolePo getRoleByRoleAlias(String roleAlias) {
		// The alias is passed as a bare value rather than inside a map.
		return getByKey("getRoleByRoleAlias", roleAlias);
	}

	@Override
	public PartyRolePo getRoleById(String roleId) {
		return getByKey("getRoleById", roleId);
	}

	@Override
	public List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter) {
		return queryByQueryFilter("queryWithSysBySysId", queryFilter);
	}

	@Override
	public List<PartyRolePo> queryWithSysByIds(List<String> ids, Page page) {
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("ids", ids);
		// findWithSysByIds below sends the same map to this statement without a page.
		return query("queryWithSysByIds", params, page);
	}

	@Override
	public List<PartyRolePo> findWithSysByIds(List<String> ids) {
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("ids", ids);
		return query("queryWithSysByIds", params);
	}

	@Override
	public List<PartyRolePo> queryWithSys() {
		return query("queryWithSys");
	}

	@Override
	public List<PartyRolePo> queryWithSysByUID(String userID, Page page) {
		return query("queryWithSysByUID", userID, page);
	}

	@Override
	public List<PartyRolePo> queryWithSysByUID(String userID) {
		return query("queryWithSysByUID", userID);
	}

	@Override
	public List<PartyRolePo> queryWithSysByUID(String userID,
			List<String> withoutRoleIds) {
		// Uses its own statement, which receives both userID and the list of role ids to leave
		// out; an empty list still goes through this statement.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("userID", userID);
		params.put("withoutRoleIds", withoutRoleIds);
		return query("queryWithSysByUIDWoutRids", params);
	}

	@Override
	public List<PartyRolePo> query4Grade(QueryFilter queryFilter) {
		return queryByQueryFilter("query4Grade", queryFilter);
	}


	@Override
	public List<PartyRolePo> findUserRolesByUserId(String userID) {
		// This statement lives in the PartyRolePo namespace, so it is distinct from the same-named
		// one in the user-role query DAO; it is called through query(), whereas the role-id
		// variant below uses findByKey().
		return query("findUserRolesByUserId", userID);
	}

	@Override
	public List<PartyRolePo> findUserRolesByRoleId(String roleId) {
		return findByKey("findUserRolesByRoleId", roleId);
	}

}
