/*
 * Domain service for user-role links: it supplies its DAO pair and cache name to AbstractDomain
 * and adds two deletes, one by user and one by a user-role pair. Both find the matching link rows
 * through the query DAO and then delete each row by its id with the inherited delete.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：用户角色关系表 领域类
 * </pre>
 */
@Service
public class PartyUserRole extends AbstractDomain<String, PartyUserRolePo> {

	private static final long serialVersionUID = -2087652555806113119L;

	private PartyUserRoleDao partyUserRoleDao;

	private PartyUserRoleQueryDao partyUserRoleQueryDao;

	/**
	 * Resolved from the application context on first use and reused after that; the query DAO
	 * accessor follows the same rule.
	 */
	private PartyUserRoleDao partyUserRoleDao() {
		if (partyUserRoleDao == null) {
			partyUserRoleDao = AppUtil.getBean(PartyUserRoleDao.class);
		}
		return partyUserRoleDao;
	}

	private PartyUserRoleQueryDao partyUserRoleQueryDao() {
		if (partyUserRoleQueryDao == null) {
			partyUserRoleQueryDao = AppUtil.getBean(PartyUserRoleQueryDao.class);
		}
		return partyUserRoleQueryDao;
	}

	@Override
	protected void init() {

	}

	@Override
	public Class<PartyUserRolePo> getPoClass() {
		return PartyUserRolePo.class;
	}

	@Override
	protected IDao<String, PartyUserRolePo> getInternalDao() {
		return this.partyUserRoleDao();
	}

	@Override
	protected IQueryDao<String, PartyUserRolePo> getInternalQueryDao() {
		return this.partyUserRoleQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 按照用户角色用户ID删除用户角色关联表。
	 * 
	 * @param userId 用户id
	 */
	public void deleteByUserId(String userId) {
		List<PartyUserRolePo> partyUserRolePos = this.partyUserRoleQueryDao().findByKey("findIdsByUserId", userId);
		for (PartyUserRolePo p : partyUserRolePos) {
			this.delete(p.getId());
		}
	}

	/**
	 * 批量删除角色的用户列表。
	 * 
	 * @param userId 用户id
	 * @param roleId 角色id
	 */
	public void deleteByURID(String userId, String roleId) {
		// More than one row can match a user-role pair, since every row returned is deleted; the
		// statement's parameter names are userID and roleID, spelled differently from the userId
		// key used by the user query DAO.
		List<PartyUserRolePo> partyUserRolePos = this.partyUserRoleQueryDao().findByKey("findIdsByURID",
				b().a("userID", userId).a("roleID", roleId).p());
		for (PartyUserRolePo p : partyUserRolePos) {
			this.delete(p.getId());
		}
	}

}
