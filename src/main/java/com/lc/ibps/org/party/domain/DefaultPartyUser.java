/*
 * Domain service for user records. It wires the user DAO pair and the cache name ibps.party into
 * AbstractDomain, whose inherited operations do the work; it adds no logic of its own.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserDao;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 用户信息。
 */
@Service
public class DefaultPartyUser extends AbstractDomain<String, DefaultPartyUserPo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy injection resolves these DAOs on first use rather than when the bean is created.
	 */
	@Resource
	@Lazy
	private DefaultPartyUserDao defaultPartyUserDao;
	@Resource
	@Lazy
	private DefaultPartyUserQueryDao defaultPartyUserQueryDao;

	/**
	 * Empty init means no setup beyond whatever the base class does.
	 */
	@Override
	protected void init() {
	}

	@Override
	public Class<DefaultPartyUserPo> getPoClass() {
		return DefaultPartyUserPo.class;
	}

	@Override
	protected IDao<String, DefaultPartyUserPo> getInternalDao() {
		return defaultPartyUserDao;
	}

	@Override
	protected IQueryDao<String, DefaultPartyUserPo> getInternalQueryDao() {
		return defaultPartyUserQueryDao;
	}

	/**
	 * ibps.party is the cache name here; the entity and role domains report longer names, so they
	 * do not share it.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
