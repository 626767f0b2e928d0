/*
 * Domain service for user groups. It manages membership through user-group link records: adding
 * skips existing links, removing deletes per pair, and deleting groups cascades to their links
 * first.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 用户分组。
 */
@Service
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyGroupDao partyGroupDao;
	@Resource
	@Lazy
	private PartyGroupQueryDao partyGroupQueryDao;
	@Resource
	@Lazy
	private PartyUserGroup partyUserGroup;
	@Resource
	@Lazy
	private PartyUserGroupRepository partyUserGroupRepository;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyGroupPo> getPoClass() {
		return PartyGroupPo.class;
	}

	@Override
	protected IDao<String, PartyGroupPo> getInternalDao() {
		return partyGroupDao;
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return partyGroupQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.group";
	}

	/**
	 * 用户加入分组，users 为以逗号分隔的用户 id。
	 */
	public void addUser(String groupId, String users) {
		// split does not trim, so u1, u2 yields a space-prefixed second id; a null users string
		// throws NullPointerException.
		for (String userId : users.split(",")) {
			// An existing link for the pair is left alone, so re-adding a member creates no
			// duplicate.
			if (BeanUtils.isEmpty(partyUserGroupRepository.getByUGId(userId, groupId))) {
				PartyUserGroupPo po = new PartyUserGroupPo();
				po.setUserId(userId);
				po.setGroupId(groupId);
				partyUserGroup.create(po);
			}
		}
	}

	public void removeUser(String groupId, String users) {
		for (String userId : users.split(",")) {
			// Deletes each user-group pair without first checking that it exists.
			partyUserGroup.deleteByUGId(userId, groupId);
		}
	}

	/**
	 * 删除分组及其用户关系。
	 */
	public void deleteByIdsCascade(String[] ids) {
		for (String id : ids) {
			// Links are removed before each group, so no link is left pointing at a deleted group;
			// ids are processed one at a time in array order.
			partyUserGroup.deleteByGroupId(id);
			delete(id);
		}
	}
}
