/*
 * Implements storage of role-to-resource grants and marks which resources a role holds within a
 * subsystem. Two lookups run for each check: one fetches resources and the other fetches the
 * role's grant rows. The granted resource ids go into a set, and each resource gets a string
 * checked flag. The remaining finders pass a role id list to named queries through the inherited
 * findByKey. All collaborators are injected lazily.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.api.form.sql.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class RoleResourceRepositoryImpl extends
		AbstractRepository<String, RoleResourcePo, RoleResource> implements
		RoleResourceRepository {

	@Resource
	@Lazy
	private RoleResourceQueryDao roleResourceQueryDao;

	@Resource
	@Lazy
	private ResourcesQueryDao resourcesQueryDao;

	@Resource
	@Lazy
	private ResourcesRepository resourcesRepository;

	@Override
	public Class<RoleResourcePo> getPoClass() {
		return RoleResourcePo.class;
	}

	@Override
	protected IQueryDao<String, RoleResourcePo> getQueryDao() {
		return roleResourceQueryDao;
	}

	/**
	 * Returns every resource of the system, not only the granted ones, with checked set to "true"
	 * or "false", so a caller can render a full tree with boxes ticked.
	 */
	@Override
	public List<ResourcesPo> getRoleResTreeChecked(String roleId,
			String systemId) {
		// 根据系统ID获取所有RES
		List<ResourcesPo> resourcesList = resourcesQueryDao.getBySystemId(systemId);
		// 根据系统ID 角色ID 获取相应RES
		List<RoleResourcePo> roleResourcesList = roleResourceQueryDao.getByRoleSystem(
				roleId, systemId);

		// A set gives constant-time lookup, and duplicate grant rows for one resource collapse
		// into one id.
		Set<String> set = new HashSet<String>();
		for (RoleResourcePo rolRes : roleResourcesList) {
			set.add(rolRes.getResId());
		}

		for (ResourcesPo res : resourcesList) {
			if (set.contains(res.getId())) {
				res.setChecked("true");
			} else {
				res.setChecked("false");
			}
		}

		return resourcesList;
	}

	/**
	 * Handles only the direct children of resourceId in the given system, marking each one checked
	 * the same way as the tree method.
	 */
	@Override
	public List<ResourcesPo> getRoleResDataChecked(String roleId,
			String systemId, String resourceId) {

		// 根据系统Id和父resourceId查找资源
		List<ResourcesPo> resourcesList = resourcesRepository.findByParentIdAndSystemId(resourceId, systemId);
		// With no children the method returns a new empty list before building the grant query, so
		// that query never receives an empty resIds set.
		if (BeanUtils.isEmpty(resourcesList)) {
			return new ArrayList<ResourcesPo>();
		}

		// The child ids bound the grant query, so only grants among these children are loaded.
		Set<String> resset = new HashSet<String>();
		for (ResourcesPo resourcesPo : resourcesList) {
			resset.add(resourcesPo.getId());
		}

		// 通过父元素的resourceid,获取所有的子元素的RoleResource
		List<RoleResourcePo> roleResourcesList = findByKey("findByRoleSystemRes", "findByRoleSystemRes",
				b().a("roleId", roleId).a("systemId", systemId)
						.a("resIds", resset).p());

		Set<String> set = new HashSet<String>();
		for (RoleResourcePo rolRes : roleResourcesList) {
			set.add(rolRes.getResId());
		}

		for (ResourcesPo res : resourcesList) {
			if (set.contains(res.getId())) {
				res.setChecked("true");
			} else {
				res.setChecked("false");
			}
		}

		return  resourcesList;
	}

	/**
	 * Keeps the grant rows' order and any duplicates, and returns an empty array when the role has
	 * no grants in the system.
	 */
	@Override
	public String[] getResourceIds(String roleId, String systemId) {
		List<RoleResourcePo> roleResourcesList = roleResourceQueryDao.getByRoleSystem(
				roleId, systemId);

		List<String> resIds = new ArrayList<String>();
		for (RoleResourcePo po : roleResourcesList) {
			resIds.add(po.getResId());
		}
		return resIds.toArray(new String[resIds.size()]);
	}

	/**
	 * Each finder below passes the role id list under the name roleIds to the named query of the
	 * same name.
	 */
	@Override
	public List<RoleResourcePo> findByRoleIds(List<String> roleIds) {
		return findByKey("findByRoleIds", "findByRoleIds", b().a("roleIds", roleIds).p());
	}
	
	@Override
	public List<RoleResourcePo> findByPcResRoleIds(List<String> roleIds) {
		return findByKey("findByPcResRoleIds", "findByPcResRoleIds", b().a("roleIds", roleIds).p());
	}

	@Override
	public List<RoleResourcePo> findResIdsByPcResRoleIds(List<String> roleIds) {
		return findByKey("findResIdsByPcResRoleIds", "findResIdsByPcResRoleIds", b().a("roleIds", roleIds).p());
	}
	
	@Override
	public List<RoleResourcePo> findByAppResRoleIds(List<String> roleIds) {
		return findByKey("findByAppResRoleIds", "findByAppResRoleIds", b().a("roleIds", roleIds).p());
	}

	@Override
	public List<RoleResourcePo> findResIdsByAppResRoleIds(List<String> roleIds) {
		return findByKey("findResIdsByAppResRoleIds", "findResIdsByAppResRoleIds", b().a("roleIds", roleIds).p());
	}

}
