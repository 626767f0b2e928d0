/*
 * Domain service for role records. It plugs the role DAO pair and the cache name
 * ibps.party.role.default into AbstractDomain, whose inherited operations use them; it adds no
 * logic of its own.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 角色定义（带子系统信息）。
 */
@Service
public class DefaultPartyRole extends AbstractDomain<String, DefaultPartyRolePo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy injection resolves these DAOs on first use rather than when the bean is created.
	 */
	@Resource
	@Lazy
	private DefaultPartyRoleDao defaultPartyRoleDao;
	@Resource
	@Lazy
	private DefaultPartyRoleQueryDao defaultPartyRoleQueryDao;

	/**
	 * Empty init means no setup beyond whatever the base class does.
	 */
	@Override
	protected void init() {
	}

	@Override
	public Class<DefaultPartyRolePo> getPoClass() {
		return DefaultPartyRolePo.class;
	}

	@Override
	protected IDao<String, DefaultPartyRolePo> getInternalDao() {
		return defaultPartyRoleDao;
	}

	@Override
	protected IQueryDao<String, DefaultPartyRolePo> getInternalQueryDao() {
		return defaultPartyRoleQueryDao;
	}

	/**
	 * This cache name differs from ibps.party, used by the user domain, so role entries report a
	 * separate cache.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.party.role.default";
	}
}
