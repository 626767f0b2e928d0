/*
 * Declares the role-rights repository contract, which adds to the generic repository a lookup for
 * the rights records of a given role id.
 */
package com.lc.ibps.org.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.domain.PartyRoleRights;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import java.util.List;

/**
 * 角色授权信息仓库接口
 */

public interface PartyRoleRightsRepository extends IRepository<String, PartyRoleRightsPo, PartyRoleRights> {

	List<PartyRoleRightsPo> findByRoleId(String roleId);

}
