/*
 * Write-side DAO for user–role link rows, with deletes selected by user id alone or by a user id
 * and role id pair.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

public interface PartyUserRoleDao extends IDao<String, PartyUserRolePo> {

	void deleteByUserId(String userID);

	void deleteByURID(String userID, String roleID);
}
