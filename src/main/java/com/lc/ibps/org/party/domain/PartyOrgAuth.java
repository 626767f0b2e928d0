/*
 * Domain service for org grading-authorisation records that binds PartyOrgAuthPo to its DAO pair.
 * It overrides no cache name and no save or delete hooks, so no party entity is written alongside
 * these records.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 组织分级管理授权。
 */
@Service
public class PartyOrgAuth extends AbstractDomain<String, PartyOrgAuthPo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Write DAO handed to the base class by getInternalDao.
	 */
	@Resource
	@Lazy
	private PartyOrgAuthDao partyOrgAuthDao;
	/**
	 * Query DAO handed to the base class by getInternalQueryDao.
	 */
	@Resource
	@Lazy
	private PartyOrgAuthQueryDao partyOrgAuthQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyOrgAuthPo> getPoClass() {
		return PartyOrgAuthPo.class;
	}

	@Override
	protected IDao<String, PartyOrgAuthPo> getInternalDao() {
		return partyOrgAuthDao;
	}

	@Override
	protected IQueryDao<String, PartyOrgAuthPo> getInternalQueryDao() {
		return partyOrgAuthQueryDao;
	}
}
