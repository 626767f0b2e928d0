/*
 * Implements storage of subsystems. It provides lookups by alias, by path prefix and by role, plus
 * a synthetic root node for tree display. The user-facing list is resolved from role aliases: it
 * picks the roles for the current tenant or user, gathers their subsystem aliases, and loads the
 * matching subsystems in one query. The cache name "ibps.res" is shared with the other auth
 * repositories.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 子系统对象RepositoryImpl
 *
 */
@Repository
public class SubSystemRepositoryImpl extends AbstractRepository<String, SubSystemPo, SubSystem> implements SubSystemRepository {

	@Resource
	@Lazy
	private SubSystemQueryDao subSystemQueryDao;
	
	@Resource
 	@Lazy
	private DefaultPartyRoleRepository roleRepository;

	@Resource
	@Lazy
	private IPartyRoleService roleService;

	@Override
	public Class<SubSystemPo> getPoClass() {
		return SubSystemPo.class;
	}

	@Override
	protected IQueryDao<String, SubSystemPo> getQueryDao() {
		return subSystemQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}
	
	/**
	 * Builds an in-memory node that is never persisted. Its parentId is "-1" and its name is
	 * fixed, so a tree can hang its top-level subsystems under the given rootId.
	 */
	@Override
	public SubSystemPo getRoot(String rootId) {
		SubSystemPo po = new SubSystemPo();
		po.setId(rootId);
		po.setParentId("-1");
		po.setName("\u5b50\u7cfb\u7edf\u6839\u8282\u70b9");
		return po;
	}

	@Override
     public Integer isAliasExist(String alias) {
         return subSystemQueryDao.isAliasExist(alias);
     }

	@Override
	public Integer isAliasExist(String alias, String id) {
	    return subSystemQueryDao.isAliasExist(alias, id);
	}
	
	@Override
	public SubSystemPo getByAlias(String alias) {
		SubSystemPo subSystemPo = subSystemQueryDao.getByKey("getByAlias", alias);
		// The key query only locates the id. The full object is then loaded through get, and null
		// is returned when no row matches the alias.
		return BeanUtils.isEmpty(subSystemPo) ? null :get(subSystemPo.getId());
	}
	
	@Override
	public List<SubSystemPo> findByPath(String path) {
		// The query receives the path followed by "%", so subsystems are matched by the path as a
		// prefix.
		return findByKey("findByPath", "findIdsByPath", StringUtil.build(new Object[] {path,"%"}));
	}

	/**
	 * Three cases apply. For a tenant admin with tenant id "-999", only the role whose alias is
	 * set by authorization.tenant.role.alias (default "tenant") is used. Otherwise a super user
	 * gets all subsystems. Any other user gets the roles of the account, parsed from JSON. An
	 * empty result returns null rather than an empty list.
	 */
	@Override
	public List<SubSystemPo> getSubsystemListByUser(Boolean isSuper,String account) {
	    List<DefaultPartyRolePo> roles=new ArrayList<>();
		if (TenantContext.isTenantAdmin() && "-999".equals(TenantContext.getTenantId())) {
			String tenantRoleAlias = AppUtil.getProperty("authorization.tenant.role.alias", "tenant");
			DefaultPartyRolePo tenantRole = this.roleRepository.getRoleByRoleAlias(tenantRoleAlias);
			// If the configured tenant role does not exist, roles stays empty and the method
			// returns null below.
			if (BeanUtils.isNotEmpty(tenantRole)) {
				roles.add(tenantRole);
			}
		} else {
			if(isSuper){
				List<SubSystemPo> list =findAll();
			    return BeanUtils.isEmpty(list)?null:list;
			}

			String rolesJson = this.roleService.findByUserAccountJson(account);
			 roles = DefaultPartyRolePo.fromJsonArrayString(rolesJson);
		}
		if(BeanUtils.isEmpty(roles)){
		    return null;
		}
		
		List<String> aliases=new ArrayList<>();
	
		for(DefaultPartyRolePo role:roles){
		    String alias=role.getSubSystemAlias();
		    if(BeanUtils.isEmpty(role)||StringUtil.isBlank(alias)){//排除空角色和子系统为null的角色
		        continue;
		    }
		    aliases.add(alias);
		}
	
		// Duplicate aliases from several roles in one subsystem are passed through as gathered.
		List<SubSystemPo> list = findByKey("findByAlias","findIdByAlias", b().a("aliases", aliases).p());
		return BeanUtils.isEmpty(list)?null:list;
	}
	
	@Override
	public SubSystemPo getByRoleId(String roleId){
	    return transferPo(subSystemQueryDao.getByKey("getIdByRoleId",roleId));
	}
}
