/*
 * Declares role-to-resource lookups on a generic repository keyed by String ids: resource lists
 * marked against a role, resource ids for a role and alias, and role-resource rows for lists of
 * role ids.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.List;

/**
 * <pre>
 * 描述：角色资源管理 处理接口
 * </pre>
 */
public interface RoleResourceRepository extends IRepository<String,RoleResourcePo,RoleResource> {
	/**
	 * 根据角色ID获取角色对应的资源树
	 */
	public List<ResourcesPo> getRoleResTreeChecked(String roleId,String alias);
	/**
	 * 根据角色ID获取角色对应的资源树
	 */
	public List<ResourcesPo> getRoleResDataChecked(String alias,String roleId, String actDefId);
	
	public String[] getResourceIds(String roleId, String alias);
	
	public List<RoleResourcePo> findByRoleIds(List<String> roleIds);
	
	/**
	 * The PC and App lookups each have a full-row form and a resource-id form, and both take a
	 * list of role ids.
	 */
	public List<RoleResourcePo> findByPcResRoleIds(List<String> roleId);
	
	public List<RoleResourcePo> findResIdsByPcResRoleIds(List<String> roleId); 
	
    public List<RoleResourcePo> findByAppResRoleIds(List<String> roleId);
	
	public List<RoleResourcePo> findResIdsByAppResRoleIds(List<String> roleId);

}
