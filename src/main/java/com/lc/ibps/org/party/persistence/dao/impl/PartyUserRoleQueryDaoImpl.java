/*
 * Read-side DAO for user-role links, listing them by user or role and fetching one link for a user
 * and role pair.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserRolePo> implements PartyUserRoleQueryDao {


	private static final long serialVersionUID = -3679040550155668992L;

	@Override
	public String getNamespace() {
		return PartyUserRolePo.class.getName();
	}


	@Deprecated
	@Override
	public PartyUserRolePo getByUR(String userID, String roleID) {
		// Parameters are keyed userID and roleID, unlike getByUserIdAndRoleId, which sends userId
		// and roleId to another statement.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userID", userID);
		param.put("roleID", roleID);
		return getByKey("getByUR",param);
	}


	@Override
	public List<PartyUserRolePo> findUserRolesByUserId(String userId) {
		return findByKey("findUserRolesByUserId", userId);
	}


	@Override
	public List<PartyUserRolePo> findUserRolesByRoleId(String roleId) {
		return findByKey("findUserRolesByRoleId", roleId);
	}


	@Override
	public PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId) {
	 // Any exception from the lookup is caught and turned into null, so null covers both no match
	 // and a failed query, and callers cannot tell them apart.
	 try {
		 return getByKey("getByUserIdAndRoleId",b().a("userId", userId).a("roleId", roleId).p());
	 }catch (Exception e) {
		 return null;
   	}

	}

}
