/*
 * Spring repository for subsystem-aware roles. Generic operations come from AbstractRepository,
 * which this class feeds with the PO class, the query DAO and a cache name. The two role lookups
 * pass straight to DefaultPartyRoleQueryDao with no extra logic.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.DefaultPartyRole;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.List;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 角色定义 仓库实现。
 */
@Repository
public class DefaultPartyRoleRepositoryImpl extends AbstractRepository<String, DefaultPartyRolePo, DefaultPartyRole> implements DefaultPartyRoleRepository {

	@Resource
	@Lazy
	private DefaultPartyRoleQueryDao defaultPartyRoleQueryDao;

	@Override
	public Class<DefaultPartyRolePo> getPoClass() {
		return DefaultPartyRolePo.class;
	}

	/**
	 * Hands the injected DAO to the base class for its generic reads; the custom lookups below use
	 * the same bean.
	 */
	@Override
	protected IQueryDao<String, DefaultPartyRolePo> getQueryDao() {
		return defaultPartyRoleQueryDao;
	}

	/**
	 * Name given to the base class through getInternalCacheName; each repository in this package
	 * returns its own distinct name.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.party.role.default";
	}

	@Override
	public DefaultPartyRolePo getRoleByRoleAlias(String roleAlias) {
		return defaultPartyRoleQueryDao.getRoleByRoleAlias(roleAlias);
	}

	@Override
	public List<DefaultPartyRolePo> findUserRolesByUserId(String userId) {
		return defaultPartyRoleQueryDao.findUserRolesByUserId(userId);
	}
}
