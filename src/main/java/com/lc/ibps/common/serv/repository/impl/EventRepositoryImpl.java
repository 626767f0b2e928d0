/*
 * Spring repository for events that plugs EventQueryDao into the framework's AbstractRepository
 * and names the ibps.sys cache. Its single extra query, findBySourceId, passes straight through to
 * the query DAO.
 */
package com.lc.ibps.common.serv.repository.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.repository.EventRepository;

@Repository
public class EventRepositoryImpl extends AbstractRepository<String, EventPo, Event> implements EventRepository {

	@Resource
	@Lazy
	private EventQueryDao eventQueryDao;

	@Override
	public Class<EventPo> getPoClass() {
		return EventPo.class;
	}

	@Override
	protected IQueryDao<String, EventPo> getQueryDao() {
		return eventQueryDao;
	}

	/**
	 * Same cache name as ServiceRepositoryImpl returns.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public List<EventPo> findBySourceId(String sourceId) {
		return eventQueryDao.findBySourceId(sourceId);
	}
}
