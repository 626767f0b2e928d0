/*
 * Read DAO for roles: lookups by alias or id, QueryFilter and Page queries with subsystem data,
 * per-user role lists, and the user-role rows of a role.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import java.util.List;

public interface PartyRoleQueryDao extends IQueryDao<String, PartyRolePo> {

	PartyRolePo getRoleByRoleAlias(String roleAlias);

	PartyRolePo getRoleById(String roleId);

	List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter);

	List<PartyRolePo> queryWithSysByIds(List<String> ids, Page page);

	List<PartyRolePo> findWithSysByIds(List<String> ids);

	List<PartyRolePo> queryWithSys();

	/**
	 * queryWithSysByUID has three overloads: paged, unpaged, and one that leaves out listed role
	 * ids.
	 */
	List<PartyRolePo> queryWithSysByUID(String userID, Page page);

	List<PartyRolePo> queryWithSysByUID(String userID);

	List<PartyRolePo> queryWithSysByUID(String userID, List<String> withoutRoleIds);

	List<PartyRolePo> query4Grade(QueryFilter queryFilter);

	List<PartyRolePo> findUserRolesByUserId(String userID);

	List<PartyRolePo> findUserRolesByRoleId(String roleId);
}
