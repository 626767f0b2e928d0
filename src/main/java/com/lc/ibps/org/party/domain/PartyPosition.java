package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 岗位：保存、删除时同步其参与者实体。
 */
@Service
public class PartyPosition extends AbstractDomain<String, PartyPositionPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyPositionDao partyPositionDao;
	@Resource
	@Lazy
	private PartyPositionQueryDao partyPositionQueryDao;
	@Resource
	@Lazy
	private PartyEntity partyEntity;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyPositionPo> getPoClass() {
		return PartyPositionPo.class;
	}

	@Override
	protected IDao<String, PartyPositionPo> getInternalDao() {
		return partyPositionDao;
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getInternalQueryDao() {
		return partyPositionQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.position";
	}

	@Override
	protected void preCreate(PartyPositionPo po) {
		po.setPartyType(PartyType.POSITION.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void preUpdate(PartyPositionPo po) {
		po.setPartyType(PartyType.POSITION.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void postDelete(String id) {
		partyEntity.delete(id);
	}
}
