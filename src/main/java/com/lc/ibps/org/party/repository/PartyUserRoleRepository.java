/*
 * Repository contract for user–role links. It reads links by role, by user, or by the pair, and
 * can give a role's user ids as one string.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.List;

/**
 * 用户角色关系。
 */
public interface PartyUserRoleRepository extends IRepository<String, PartyUserRolePo, PartyUserRole> {

	List<PartyUserRolePo> findUserRolesByRoleId(String roleId);

	/**
	 * 角色的用户 id，以逗号分隔。
	 */
	String getUserIdStr(String roleId);

	List<PartyUserRolePo> findUserRolesByUserId(String userId);

	/**
	 * The same user and role pair lookup that PartyUserRoleQueryDao declares under this name.
	 */
	PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId);
}
