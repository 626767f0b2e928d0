/*
 * Read DAO for user-group links: all links of a group or of a user, or the single link for one
 * user and group.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import java.util.List;

public interface PartyUserGroupQueryDao extends IQueryDao<String, PartyUserGroupPo> {

	List<PartyUserGroupPo> findByGroupId(String groupId);

	List<PartyUserGroupPo> findByUserId(String userId);

	PartyUserGroupPo getByUGId(String userId, String groupId);
}
