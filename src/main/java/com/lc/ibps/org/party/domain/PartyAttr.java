/*
 * Domain service for extension attribute definitions. It wires the attribute DAO pair and the
 * cache name ibps.attr into AbstractDomain, whose inherited operations do the work.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 扩展属性定义。
 */
@Service
public class PartyAttr extends AbstractDomain<String, PartyAttrPo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy injection resolves these DAOs on first use rather than when the bean is created.
	 */
	@Resource
	@Lazy
	private PartyAttrDao partyAttrDao;
	@Resource
	@Lazy
	private PartyAttrQueryDao partyAttrQueryDao;

	/**
	 * Empty init means no setup beyond whatever the base class does.
	 */
	@Override
	protected void init() {
	}

	@Override
	public Class<PartyAttrPo> getPoClass() {
		return PartyAttrPo.class;
	}

	@Override
	protected IDao<String, PartyAttrPo> getInternalDao() {
		return partyAttrDao;
	}

	@Override
	protected IQueryDao<String, PartyAttrPo> getInternalQueryDao() {
		return partyAttrQueryDao;
	}

	/**
	 * ibps.attr is shared with PartyAttrOpt and PartyAttrValue, so all three report the same cache
	 * name.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.attr";
	}
}
