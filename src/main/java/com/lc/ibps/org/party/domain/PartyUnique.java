/*
 * Domain service for employee-uniqueness records that binds PartyUniquePo to its DAO pair. It sets
 * no cache name and no hooks, and its query DAO declares no finders beyond IQueryDao.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 员工唯一性检查。
 */
@Service
public class PartyUnique extends AbstractDomain<String, PartyUniquePo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Write DAO handed to the base class by getInternalDao.
	 */
	@Resource
	@Lazy
	private PartyUniqueDao partyUniqueDao;
	/**
	 * Query DAO handed to the base class by getInternalQueryDao.
	 */
	@Resource
	@Lazy
	private PartyUniqueQueryDao partyUniqueQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyUniquePo> getPoClass() {
		return PartyUniquePo.class;
	}

	@Override
	protected IDao<String, PartyUniquePo> getInternalDao() {
		return partyUniqueDao;
	}

	@Override
	protected IQueryDao<String, PartyUniquePo> getInternalQueryDao() {
		return partyUniqueQueryDao;
	}
}
