/*
 * Domain service for user accounts that binds PartyUserPo to its DAO pair and the ibps.party.user
 * cache region, with no save or delete hooks.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 用户账号：改动时也清除用户信息缓存区 ibps.party。
 */
@Service
public class PartyUser extends AbstractDomain<String, PartyUserPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyUserDao partyUserDao;
	@Resource
	@Lazy
	private PartyUserQueryDao partyUserQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyUserPo> getPoClass() {
		return PartyUserPo.class;
	}

	@Override
	protected IDao<String, PartyUserPo> getInternalDao() {
		return partyUserDao;
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getInternalQueryDao() {
		return partyUserQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.user";
	}

	@Override
	public void evict(String pk) {
		super.evict(pk);
		// Runs after super.evict, so both regions lose the key for this user id and anything that
		// evicts a user clears both.
		getCache().evict("ibps.party", pk);
	}
}
