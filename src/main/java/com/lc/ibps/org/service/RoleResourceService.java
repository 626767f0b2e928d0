/*
 * Updates a role's resources within one system. The role and system ids are packed into a
 * RoleResourcePo and passed, together with the resource id array, to RoleResource.updateRoleRes.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IRoleResourceService;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * RoleResourceService
 * 
 *
 */
@Service
public class RoleResourceService implements IRoleResourceService {
	@Resource
	@Lazy 
	private RoleResourceRepository roleResourceRepository;
	@Resource
	@Lazy 
	private RoleResource roleResource;
	
	@Override
	public void updateResource(String roleId, String systemId, String[] resIds) {
		// This po carries only roleId and systemId as the scope. The resource ids travel
		// separately as resIds.
		RoleResourcePo po = new RoleResourcePo();
		po.setRoleId(roleId);
		po.setSystemId(systemId);
		roleResource.updateRoleRes(resIds, po);
	}
}
