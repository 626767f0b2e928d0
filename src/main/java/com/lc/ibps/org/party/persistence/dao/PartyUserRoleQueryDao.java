/*
 * Read-side DAO for user–role link rows, with lookups by user, by role, or by a user and role
 * pair.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.List;

public interface PartyUserRoleQueryDao extends IQueryDao<String, PartyUserRolePo> {

	PartyUserRolePo getByUR(String userID, String roleID);

	List<PartyUserRolePo> findUserRolesByUserId(String userId);

	List<PartyUserRolePo> findUserRolesByRoleId(String roleId);

	/**
	 * Takes the same user id and role id pair as getByUR; PartyUserRoleRepository declares a
	 * method with this same name and signature.
	 */
	PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId);
}
