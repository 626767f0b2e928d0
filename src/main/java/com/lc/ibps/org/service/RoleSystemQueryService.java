/*
 * Looks up role–system links through RoleSystemRepository and returns them as JSON text. Role ids
 * for a system are serialized with JacksonUtil, and the link for a role through its own
 * toJsonString.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IRoleSystemQueryService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 参与者角色可用的系统对外实现
 * 
 *
 */
@Service
public class RoleSystemQueryService implements IRoleSystemQueryService {
	@Resource
	@Lazy 
	private RoleSystemRepository roleSystemRepository;
	
	@Override
	public String findRoleIDsBySysId(String systemId) {
		return JacksonUtil.toJsonString(roleSystemRepository.findRoleIDsBySysId(systemId));
	}
	
	@Override
	public String getByRoleId(String roleId) {
		// toJsonString is called directly on the lookup result, so that object's own serialization
		// decides the output.
		return roleSystemRepository.getByRoleId(roleId).toJsonString();
	}
}
