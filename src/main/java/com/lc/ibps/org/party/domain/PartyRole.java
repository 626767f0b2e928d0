/*
 * Domain service for roles: create and update tag the record with the ROLE party type and save its
 * party entity, and delete removes that entity by the same id. It also links users to a role by
 * creating user-role records through PartyUserRole, skipping links the repository already holds,
 * and removes links one user at a time. Evicting a role clears a second cache region as well.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 角色：保存、删除时同步其参与者实体。
 */
@Service
public class PartyRole extends AbstractDomain<String, PartyRolePo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyRoleDao partyRoleDao;
	@Resource
	@Lazy
	private PartyRoleQueryDao partyRoleQueryDao;
	@Resource
	@Lazy
	private PartyEntity partyEntity;
	@Resource
	@Lazy
	private PartyUserRole partyUserRole;
	@Resource
	@Lazy
	private PartyUserRoleRepository partyUserRoleRepository;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyRolePo> getPoClass() {
		return PartyRolePo.class;
	}

	@Override
	protected IDao<String, PartyRolePo> getInternalDao() {
		return partyRoleDao;
	}

	@Override
	protected IQueryDao<String, PartyRolePo> getInternalQueryDao() {
		return partyRoleQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.role";
	}

	@Override
	protected void preCreate(PartyRolePo po) {
		po.setPartyType(PartyType.ROLE.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void preUpdate(PartyRolePo po) {
		po.setPartyType(PartyType.ROLE.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void postDelete(String id) {
		partyEntity.delete(id);
	}

	@Override
	public void evict(String pk) {
		super.evict(pk);
		// Clears the same key in ibps.party.role.default after the base eviction, so that region
		// does not keep the role after an edit.
		getCache().evict("ibps.party.role.default", pk);
	}

	/**
	 * 给用户分配角色，已有的关系不重复建立。
	 */
	public void addUser(String[] userIds, String roleId) {
		for (String userId : userIds) {
			// Looks the link up first so a user who already holds the role gets no second row; an
			// empty userIds array does nothing.
			if (BeanUtils.isEmpty(partyUserRoleRepository.getByUserIdAndRoleId(userId, roleId))) {
				PartyUserRolePo po = new PartyUserRolePo();
				po.setUserID(userId);
				po.setRoleID(roleId);
				partyUserRole.create(po);
			}
		}
	}

	/**
	 * Argument order is the reverse of addUser: role id first, then user ids.
	 */
	public void removeUser(String roleId, String[] userIds) {
		for (String userId : userIds) {
			// deleteByURID takes the user id before the role id.
			partyUserRole.deleteByURID(userId, roleId);
		}
	}
}
