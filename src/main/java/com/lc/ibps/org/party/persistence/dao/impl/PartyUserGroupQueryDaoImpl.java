/*
 * Read-side DAO for user-group membership, listing rows by group or by user and fetching the
 * single row for one user and group.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserGroupPo> implements PartyUserGroupQueryDao {

	private static final long serialVersionUID = 1675234366476149746L;

	@Override
	public String getNamespace() {
		return PartyUserGroupPo.class.getName();
	}

	@Override
	public List<PartyUserGroupPo> findByGroupId(String groupId) {
		// findByGroupId and findByUserId both pass the id alone to their statements, unlike
		// getByUGId, which needs both ids.
		return findByKey("findByGroupId", groupId);
	}

	@Override
	public List<PartyUserGroupPo> findByUserId(String userId) {
		return findByKey("findByUserId", userId);
	}

	@Override
	public PartyUserGroupPo getByUGId(String userId, String groupId) {
		// No match gives null.
		return getByKey("getByUGId", b().a("userId", userId).a("groupId", groupId).p());
	}

}
