/*
 * Repository contract for roles that carry subsystem data, with a lookup by role alias and a
 * lookup by user.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.DefaultPartyRole;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;

/**
 * 角色定义（带子系统信息）。
 */
public interface DefaultPartyRoleRepository extends IRepository<String, DefaultPartyRolePo, DefaultPartyRole> {

	DefaultPartyRolePo getRoleByRoleAlias(String roleAlias);

	/**
	 * Returns the roles linked to one user, as subsystem-aware role objects.
	 */
	List<DefaultPartyRolePo> findUserRolesByUserId(String userId);
}
