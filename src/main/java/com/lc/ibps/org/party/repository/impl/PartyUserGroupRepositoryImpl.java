/*
 * Reads user–group membership rows by user, by group, or by a user and group pair. The list
 * lookups go through the base repository's findByKey with two statement names and a plain id
 * argument. The id-list and cache variants of the group lookup both end in findByGroupId.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.List;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 用户分组关系 仓库实现。
 */
@Repository
public class PartyUserGroupRepositoryImpl extends AbstractRepository<String, PartyUserGroupPo, PartyUserGroup> implements PartyUserGroupRepository {

	@Resource
	@Lazy
	private PartyUserGroupQueryDao partyUserGroupQueryDao;

	@Override
	public Class<PartyUserGroupPo> getPoClass() {
		return PartyUserGroupPo.class;
	}

	@Override
	protected IQueryDao<String, PartyUserGroupPo> getQueryDao() {
		return partyUserGroupQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyUserGroupPo> findByUserId(String userId) {
		// Passes the statement names findByUserId and findIdsByUserId with the user id as the
		// argument.
		return findByKey("findByUserId", "findIdsByUserId", userId);
	}

	@Override
	public List<PartyUserGroupPo> findByGroupId(String groupId) {
		// Passes the statement names findByGroupId and findIdsByGroupId with the group id as the
		// argument.
		return findByKey("findByGroupId", "findIdsByGroupId", groupId);
	}

	@Override
	public List<PartyUserGroupPo> findUserIdsByGroupId(String groupId) {
		// Returns full membership rows, not bare ids, so callers read the user id from each row.
		return findByGroupId(groupId);
	}

	@Override
	public List<PartyUserGroupPo> findUserIdsByGroupId4Cache(String groupId) {
		// Goes through findUserIdsByGroupId and so ends in findByGroupId, the same path as the
		// plain variant.
		return findUserIdsByGroupId(groupId);
	}

	@Override
	public PartyUserGroupPo getByUGId(String userId, String groupId) {
		return partyUserGroupQueryDao.getByUGId(userId, groupId);
	}
}
