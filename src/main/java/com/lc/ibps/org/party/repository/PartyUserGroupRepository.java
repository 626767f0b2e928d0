/*
 * Declares lookups over PartyUserGroupPo user-group memberships, by user, by group or by a single
 * user/group pair.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import java.util.List;

public interface PartyUserGroupRepository extends IRepository<String, PartyUserGroupPo, PartyUserGroup> {

	List<PartyUserGroupPo> findByUserId(String userId);

	List<PartyUserGroupPo> findByGroupId(String groupId);

	List<PartyUserGroupPo> findUserIdsByGroupId(String groupId);

	/**
	 * Same signature as findUserIdsByGroupId, as its 4Cache twin.
	 */
	List<PartyUserGroupPo> findUserIdsByGroupId4Cache(String groupId);

	/**
	 * Argument order is userId then groupId.
	 */
	PartyUserGroupPo getByUGId(String userId, String groupId);


}
