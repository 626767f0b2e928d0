/*
 * Resources repository backed by a query DAO. It answers uniqueness checks and tree and URL
 * lookups. It builds a user's accessible URL set by chaining user to roles, roles to grants, and
 * grants to resources. Collaborators are injected lazily, and ibps.res is reported as the cache
 * name.
 */
package com.lc.ibps.org.auth.repository.impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

@Repository
public class ResourcesRepositoryImpl extends AbstractRepository<String, ResourcesPo, Resources> implements ResourcesRepository {

	@Resource
	@Lazy
	private ResourcesQueryDao resourcesQueryDao;
	@Resource
	@Lazy
	private RoleResourceRepository roleResourceRepository;
	@Resource
	@Lazy
	private DefaultPartyRoleRepository roleRepository;

	@Override
	public Class<ResourcesPo> getPoClass() {
		return ResourcesPo.class;
	}

	@Override
	protected IQueryDao<String, ResourcesPo> getQueryDao() {
		return resourcesQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	public Boolean isAliasExists(ResourcesPo po) {
		// The DAO counts rows that have this alias in the same system, given the po's id; any
		// count above zero means the alias is taken.
		return resourcesQueryDao.isAliasExists(po.getSystemId(), po.getAlias(), po.getId()) > 0;
	}

	@Override
	public Boolean isSnExists(ResourcesPo po) {
		// A null sn short-circuits to false without a query. Example: sn 3 under parent P in
		// system S counts as taken when the DAO returns 1.
		return po.getSn() != null && resourcesQueryDao.isSnExists(po.getSystemId(), po.getParentId(), po.getSn(), po.getId()) > 0;
	}

	@Override
	public List<ResourcesPo> findNullTypeBySystemId(String systemId) {
		return resourcesQueryDao.findNullTypeBySystemId(systemId);
	}

	@Override
	public List<ResourcesPo> findByParentIdAndSystemId(String parentId, String systemId) {
		// The argument order flips here: the DAO takes systemId first and parentId second.
		return resourcesQueryDao.getBySystemIdAndParentId(systemId, parentId);
	}

	@Override
	public ResourcesPo getParentResourcesByParentId(String systemId, String parentId) {
		// Fetches the parent by id alone, then rejects it if it belongs to another system. A
		// parent from system A queried with system B yields null. systemId must be non-null
		// because equals is called on it.
		ResourcesPo parent = get(parentId);
		return parent != null && systemId.equals(parent.getSystemId()) ? parent : null;
	}

	@Override
	public ResourcesPo getByUrl(String url) {
		List<ResourcesPo> list = resourcesQueryDao.getResourceByUrl(url);
		// A null or empty result gives null; otherwise the first row in DAO order wins.
		return BeanUtils.isEmpty(list) ? null : list.get(0);
	}

	@Override
	public Set<String> findUrlSetByUserId(String userId, boolean isSuper) {
		List<ResourcesPo> list;
		// Super users skip role resolution and collect every resource's URL.
		if (isSuper) {
			list = findAll();
		} else {
			List<String> roleIds = new ArrayList<>();
			for (DefaultPartyRolePo role : roleRepository.findUserRolesByUserId(userId)) {
				roleIds.add(role.getId());
			}
			List<String> resIds = new ArrayList<>();
			// The grant query is skipped when the user has no roles, which leaves resIds empty.
			if (!roleIds.isEmpty()) {
				for (RoleResourcePo roleRes : roleResourceRepository.findByRoleIds(roleIds)) {
					resIds.add(roleRes.getResId());
				}
			}
			list = findByIds(resIds);
		}
		// LinkedHashSet keeps first-seen order and drops repeats, so two resources both at /a
		// contribute one entry; empty URLs are skipped.
		Set<String> urls = new LinkedHashSet<>();
		for (ResourcesPo po : list) {
			if (BeanUtils.isNotEmpty(po.getDefaultUrl())) {
				urls.add(po.getDefaultUrl());
			}
		}
		return urls;
	}

	@Override
	public String loadXml(String systemId, String id) throws Exception {
		// Loads every resource of the system and passes the full list plus id to Resources.toXml,
		// leaving subtree selection to it.
		return Resources.toXml(resourcesQueryDao.getBySystemId(systemId), id);
	}
}
