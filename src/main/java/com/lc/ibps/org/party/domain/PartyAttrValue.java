/*
 * Domain service for extension attribute values. It wires the value DAO pair and the cache name
 * ibps.attr into AbstractDomain, whose inherited operations do the work; PartyEntity.addAttr
 * creates and deletes through it.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 扩展属性值。
 */
@Service
public class PartyAttrValue extends AbstractDomain<String, PartyAttrValuePo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy injection resolves these DAOs on first use rather than when the bean is created.
	 */
	@Resource
	@Lazy
	private PartyAttrValueDao partyAttrValueDao;
	@Resource
	@Lazy
	private PartyAttrValueQueryDao partyAttrValueQueryDao;

	/**
	 * Empty init means no setup beyond whatever the base class does.
	 */
	@Override
	protected void init() {
	}

	@Override
	public Class<PartyAttrValuePo> getPoClass() {
		return PartyAttrValuePo.class;
	}

	@Override
	protected IDao<String, PartyAttrValuePo> getInternalDao() {
		return partyAttrValueDao;
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getInternalQueryDao() {
		return partyAttrValueQueryDao;
	}

	/**
	 * The same ibps.attr name as PartyAttr and PartyAttrOpt, so values report the cache used by
	 * definitions and options.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.attr";
	}
}
