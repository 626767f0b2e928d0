/*
 * Domain service for organisation records that ties PartyOrgPo to its write and query DAOs and the
 * ibps.party.org cache region. Create and update both tag the record with the ORG party type and
 * save it through PartyEntity.saveEntity, and delete removes the party entity with the same id, so
 * each org row has one party entity under the same key.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 组织：保存、删除时同步其参与者实体。
 */
@Service
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyOrgDao partyOrgDao;
	@Resource
	@Lazy
	private PartyOrgQueryDao partyOrgQueryDao;
	/**
	 * Injected as a lazy proxy; the same PartyEntity service is also used by the position and role
	 * classes.
	 */
	@Resource
	@Lazy
	private PartyEntity partyEntity;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyOrgPo> getPoClass() {
		return PartyOrgPo.class;
	}

	@Override
	protected IDao<String, PartyOrgPo> getInternalDao() {
		return partyOrgDao;
	}

	@Override
	protected IQueryDao<String, PartyOrgPo> getInternalQueryDao() {
		return partyOrgQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.org";
	}

	@Override
	protected void preCreate(PartyOrgPo po) {
		// The type is set before saveEntity so the entity saved next is tagged ORG, whatever type
		// the caller sent.
		po.setPartyType(PartyType.ORG.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void preUpdate(PartyOrgPo po) {
		po.setPartyType(PartyType.ORG.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void postDelete(String id) {
		partyEntity.delete(id);
	}
}
