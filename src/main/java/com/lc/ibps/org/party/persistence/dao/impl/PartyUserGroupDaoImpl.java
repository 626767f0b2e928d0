/*
 * Write-side DAO for user-group membership rows, adding deletes by group, by user, or by one user
 * and group pair.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupDaoImpl extends MyBatisDaoImpl<String, PartyUserGroupPo> implements PartyUserGroupDao{

	private static final long serialVersionUID = 4829426521646449205L;

	@Override
	public String getNamespace() {
		return PartyUserGroupPo.class.getName();
	}

	@Override
	public void deleteByGroupId(String groupId) {
		// The group id alone is passed as the parameter; the two-id variant below sends both ids
		// to its own statement.
		deleteByKey("deleteByGroupId", groupId);
	}

	@Override
	public void deleteByUserId(String userId) {
		deleteByKey("deleteByUserId", userId);
	}

	@Override
	public void deleteByUGId(String userId, String groupId) {
		deleteByKey("deleteByUGId", b().a("userId", userId).a("groupId", groupId).p());
	}

}
