/*
 * Domain service for extension attribute options. It wires the option DAO pair and the cache name
 * ibps.attr into AbstractDomain, whose inherited operations do the work.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 扩展属性可选值。
 */
@Service
public class PartyAttrOpt extends AbstractDomain<String, PartyAttrOptPo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy injection resolves these DAOs on first use rather than when the bean is created.
	 */
	@Resource
	@Lazy
	private PartyAttrOptDao partyAttrOptDao;
	@Resource
	@Lazy
	private PartyAttrOptQueryDao partyAttrOptQueryDao;

	/**
	 * Empty init means no setup beyond whatever the base class does.
	 */
	@Override
	protected void init() {
	}

	@Override
	public Class<PartyAttrOptPo> getPoClass() {
		return PartyAttrOptPo.class;
	}

	@Override
	protected IDao<String, PartyAttrOptPo> getInternalDao() {
		return partyAttrOptDao;
	}

	@Override
	protected IQueryDao<String, PartyAttrOptPo> getInternalQueryDao() {
		return partyAttrOptQueryDao;
	}

	/**
	 * The same ibps.attr name as PartyAttr and PartyAttrValue, so options report the cache used by
	 * definitions and values.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.attr";
	}
}
