/*
 * Write-side DAO for user-role links, adding deletes of all roles of a user or of one user and
 * role pair.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleDaoImpl extends MyBatisDaoImpl<String, PartyUserRolePo> implements PartyUserRoleDao {

	private static final long serialVersionUID = 1826223242899592363L;

	@Override
	public String getNamespace() {
		return PartyUserRolePo.class.getName();
	}

	@Override
	public void deleteByUserId(String userID) {
		deleteByKey("deleteByUserId",userID);
	}

	@Override
	public void deleteByURID(String userID, String roleID) {
		// Keys are userID and roleID with capital ID, and the deleteByURID statement must read
		// them under those exact names.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userID", userID);
		param.put("roleID", roleID);
		deleteByKey("deleteByURID",param);
	}

}
