/*
 * Read queries for event records: by a service on either side of the event, by source service key,
 * or by source id.
 */
package com.lc.ibps.common.serv.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

public interface EventQueryDao extends IQueryDao<String, EventPo> {

	/**
	 * 以该服务为源或为事件服务的事件。
	 */
	List<EventPo> findByServiceId(String serviceId);

	/**
	 * 标识为 serviceKey 的源服务的事件，按序号排列。
	 */
	List<EventPo> findByServiceKey(String serviceKey);

	/**
	 * Events attached to the source service sourceId; EventRepository.findBySourceId passes
	 * straight through to this.
	 */
	List<EventPo> findBySourceId(String sourceId);
}
