package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 用户分组。
 */
@Service
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyGroupDao partyGroupDao;
	@Resource
	@Lazy
	private PartyGroupQueryDao partyGroupQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyGroupPo> getPoClass() {
		return PartyGroupPo.class;
	}

	@Override
	protected IDao<String, PartyGroupPo> getInternalDao() {
		return partyGroupDao;
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return partyGroupQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.group";
	}
}
