/*
 * Domain service for party relation records that binds PartyRelPo to its DAO pair and the
 * ibps.party.rel cache region. It overrides no save or delete hooks, so saving a relation writes
 * no party entity.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 参与者关系。
 */
@Service
public class PartyRel extends AbstractDomain<String, PartyRelPo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Write DAO returned to the base class by getInternalDao.
	 */
	@Resource
	@Lazy
	private PartyRelDao partyRelDao;
	/**
	 * Query DAO returned to the base class by getInternalQueryDao.
	 */
	@Resource
	@Lazy
	private PartyRelQueryDao partyRelQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyRelPo> getPoClass() {
		return PartyRelPo.class;
	}

	@Override
	protected IDao<String, PartyRelPo> getInternalDao() {
		return partyRelDao;
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getInternalQueryDao() {
		return partyRelQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.rel";
	}
}
