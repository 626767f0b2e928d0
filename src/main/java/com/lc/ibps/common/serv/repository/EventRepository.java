/*
 * Event repository over EventPo records, adding lookup of a source service's events.
 */
package com.lc.ibps.common.serv.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

public interface EventRepository extends IRepository<String, EventPo, Event> {

	/**
	 * 源服务的事件，按序号排列。
	 */
	List<EventPo> findBySourceId(String sourceId);
}
