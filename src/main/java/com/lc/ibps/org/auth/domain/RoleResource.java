/*
 * Domain object for role-to-resource grants within one system, built on AbstractDomain with DAOs
 * fetched lazily from AppUtil. Both updateRoleRes overloads delete existing rows for the role and
 * system, insert one row with a fresh id for each resource id, and evict the Resources and Appres
 * caches. The first overload replaces every grant the role has in the system. When the
 * auth.res.grant.syn-to-role property is true, it also sends the role alias and the granted
 * resource aliases to AuthAppApi. The second overload touches only the listed ids and makes no
 * sync call.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class RoleResource extends AbstractDomain<String, RoleResourcePo>{

	private static final long serialVersionUID = -7523134678550430193L;

	private RoleResourceDao roleResourceDao;
	
	private RoleResourceQueryDao roleResourceQueryDao;
	
	private PartyRoleRepository partyRoleRepository;
	
	private ResourcesRepository resourcesRepository;
	
	@Resource
	@Lazy
	private AuthAppApi authAppApi;
	
	@Resource
	@Lazy
	private Resources resources;
	
	@Resource
	@Lazy
	private Appres appres;
	
	/**
	 * Resolved from AppUtil on the first call and kept in the field; the three getters below work
	 * the same way.
	 */
	private RoleResourceDao roleResourceDao(){
		if (roleResourceDao == null) {
			roleResourceDao = AppUtil.getBean(RoleResourceDao.class);
		}
		return roleResourceDao;
	}
	
	private RoleResourceQueryDao roleResourceQueryDao(){
		if (roleResourceQueryDao == null) {
			roleResourceQueryDao = AppUtil.getBean(RoleResourceQueryDao.class);
		}
		return roleResourceQueryDao;
	}
	
	private PartyRoleRepository partyRoleRepository() {
		if (partyRoleRepository == null) {
			partyRoleRepository = AppUtil.getBean(PartyRoleRepository.class);
		}
		return partyRoleRepository;
	}
	
	private ResourcesRepository resourcesRepository() {
		if (resourcesRepository == null) {
			resourcesRepository = AppUtil.getBean(ResourcesRepository.class);
		}
		return resourcesRepository;
	}
	
	@Override
	protected void init() {
		
	}
	
	@Override
	public Class<RoleResourcePo> getPoClass() {
		return RoleResourcePo.class;
	}

	@Override
	protected IDao<String, RoleResourcePo> getInternalDao() {
		return roleResourceDao();
	}
	
	@Override
	protected IQueryDao<String, RoleResourcePo> getInternalQueryDao() {
		return roleResourceQueryDao();
	}

	public void updateRoleRes(String[] resIds, RoleResourcePo po) {
		String roleId = po.getRoleId();
		String systemId = po.getSystemId();
		//删除当前操作系统的所有角色资源
		roleResourceDao().deleteByRoleSystem(roleId, systemId);
		// 设置向应的系统角色资源关系
		if (resIds != null && resIds.length > 0) {
			// A null or empty resIds leaves the role with no resources in this system. Rows are
			// written through the DAO directly, not through this domain's create.
			for (String resId : resIds) {
				RoleResourcePo roleRes = new RoleResourcePo(roleId, resId, systemId);
				roleRes.setId(UniqueIdUtil.getId());
				roleResourceDao().create(roleRes);
			}
		}
		resources.evictByKeyPrefix();
		appres.evictByKeyPrefix();
		// The property defaults to false, so without it no sync call is made.
		boolean isResGrantSynToRole = AppUtil.getProperty("auth.res.grant.syn-to-role", Boolean.class, false);
		if (isResGrantSynToRole) {
			String roleAlias = partyRoleRepository().get(roleId).getRoleAlias();
			List<String> grantKeys = new ArrayList<String>();
			if (resIds != null) {
				for (String id : resIds) {
					// The id "0" is skipped: resIds {"0","r1"} sends only r1's alias. When resIds
					// is null, an empty list is still sent.
					if (!"0".equals(id)) {
						String alias = resourcesRepository().get(id).getAlias();
						grantKeys.add(alias);
					}
				}
			}
			authAppApi.resSynToRole(roleAlias, grantKeys);
		}
	}

	
	public void updateRoleRes(String[] resIds,String[] removeResIds, RoleResourcePo po) {
		String roleId = po.getRoleId();
		String systemId = po.getSystemId();
		//删除当前系统中指定的角色资源
		String[] removeIds=ArrayUtils.addAll(resIds, removeResIds);
		// resIds are deleted too, so ids granted again are not stored twice. For example, resIds
		// {a} with removeResIds {b} deletes a and b, then recreates a. ArrayUtils.addAll accepts a
		// null array on either side.
		roleResourceDao().deleteByRoleSystem(roleId, systemId,removeIds);
		resources.evictByKeyPrefix();
		appres.evictByKeyPrefix();
		// 设置向应的系统角色资源关系
		if (resIds != null && resIds.length > 0) {
			for (String resId : resIds) {
				RoleResourcePo roleRes = new RoleResourcePo(roleId, resId, systemId);
				roleRes.setId(UniqueIdUtil.getId());
				// Unlike the first overload, these rows go through this domain's create.
				this.create(roleRes);
			}
		}
	}

	@Override
	public void evict(String resId) {
		// Also drops the Resources and Appres caches, so one evict clears those as well.
		super.evict(resId);
		resources.evictByKeyPrefix();
		appres.evictByKeyPrefix();
	}
	
}
