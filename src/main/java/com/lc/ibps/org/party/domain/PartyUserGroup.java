/*
 * Domain service for links between users and groups: it hands its DAO and query DAO to
 * AbstractDomain and adds deletes keyed by user, group or both. Each delete first finds the
 * matching rows, then removes them one at a time by id through the inherited delete, so every
 * removal takes the same path as a single delete.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：组织用户分组关系关系 领域类
 * </pre>
 */
@Service
public class PartyUserGroup extends AbstractDomain<String, PartyUserGroupPo> {

	private static final long serialVersionUID = -8184354071355396520L;

	private PartyUserGroupDao partyUserGroupDao;

	private PartyUserGroupQueryDao partyUserGroupQueryDao;

	private PartyUserGroupRepository partyUserGroupRepository;

	/**
	 * Fetched from the application context on first call and kept in the field; the three
	 * accessors here work alike, so each collaborator stays null until a method needs it.
	 */
	private PartyUserGroupDao partyUserGroupDao() {
		if (partyUserGroupDao == null) {
			partyUserGroupDao = AppUtil.getBean(PartyUserGroupDao.class);
		}
		return partyUserGroupDao;
	}

	private PartyUserGroupQueryDao partyUserGroupQueryDao() {
		if (partyUserGroupQueryDao == null) {
			partyUserGroupQueryDao = AppUtil.getBean(PartyUserGroupQueryDao.class);
		}
		return partyUserGroupQueryDao;
	}

	private PartyUserGroupRepository partyUserGroupRepository() {
		if (partyUserGroupRepository == null) {
			partyUserGroupRepository = AppUtil.getBean(PartyUserGroupRepository.class);
		}
		return partyUserGroupRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	public Class<PartyUserGroupPo> getPoClass() {
		return PartyUserGroupPo.class;
	}

	@Override
	protected IQueryDao<String, PartyUserGroupPo> getInternalQueryDao() {
		return this.partyUserGroupQueryDao();
	}

	@Override
	protected IDao<String, PartyUserGroupPo> getInternalDao() {
		return this.partyUserGroupDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * Of the three domain classes here, only this one overrides the update-log switch, and it
	 * turns it off.
	 */
	@Override
	public boolean isUpdateLogOpenning() {
		return false;
	}

	/**
	 * 按照用户id和组id删除用户组的关系。
	 * 
	 * @param userId  用户id
	 * @param groupId 分组id
	 */
	public void deleteByUGId(String userId, String groupId) {
		// Looks up the single link for this user-group pair; when none exists the method returns
		// quietly instead of failing.
		PartyUserGroupPo po = this.partyUserGroupRepository().getByUGId(userId, groupId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		this.delete(po.getId());
	}

	/**
	 * 按照分组id删除所有用户关系 .
	 * 
	 * @param groupId: 分组id.
	 */
	public void deleteByGroupId(String groupId) {
		// Rows are deleted one by one by id rather than by a bulk statement.
		List<PartyUserGroupPo> partyUserGroupPos = this.partyUserGroupQueryDao().findByKey("findIdsByGroupId", groupId);
		for (PartyUserGroupPo p : partyUserGroupPos) {
			this.delete(p.getId());
		}
	}

	/**
	 * 按照分组id删除不在id内的用户关系 .
	 * 
	 * @param groupId: 分组id
	 * @param ugIds:   用户关系id集合.
	 */
	public void deleteByGroupIdNotIds(String groupId, List<String> ugIds) {
		// ugIds holds link ids, not user ids, since they are compared with each row's own id.
		// Example: group rows r1, r2, r3 with ugIds [r2] deletes r1 and r3; an empty list deletes
		// them all, and a null list fails once the group has any row.
		List<PartyUserGroupPo> partyUserGroupPos = this.partyUserGroupQueryDao().findByKey("findIdsByGroupId", groupId);
		for (PartyUserGroupPo p : partyUserGroupPos) {
			if (!ugIds.contains(p.getId())) {
				this.delete(p.getId());
			}
		}
	}

	/**
	 * 按照用户id删除所有用户关系 .
	 * 
	 * @param userId: 用户id.
	 */
	public void deleteByUserId(String userId) {
		List<PartyUserGroupPo> partyUserGroupPos = this.partyUserGroupQueryDao().findByKey("findIdsByUserId", userId);
		for (PartyUserGroupPo p : partyUserGroupPos) {
			this.delete(p.getId());
		}
	}

}
