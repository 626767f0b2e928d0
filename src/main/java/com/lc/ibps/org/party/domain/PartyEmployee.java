package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 员工。
 */
@Service
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyEmployeeDao partyEmployeeDao;
	@Resource
	@Lazy
	private PartyEmployeeQueryDao partyEmployeeQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyEmployeePo> getPoClass() {
		return PartyEmployeePo.class;
	}

	@Override
	protected IDao<String, PartyEmployeePo> getInternalDao() {
		return partyEmployeeDao;
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getInternalQueryDao() {
		return partyEmployeeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.employee";
	}
}
