/*
 * MyBatis query DAO for EventPo whose three finders each bind one named parameter and run a
 * statement in the EventPo class-name namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 
 * 事件查询Dao接口实现类
 * 
 */
@Repository
public class EventQueryDaoImpl extends MyBatisQueryDaoImpl<String, EventPo> implements EventQueryDao{
	private static final long serialVersionUID = -5369563672185692335L;

	@Override
	public String getNamespace() {
		return EventPo.class.getName();
	}

	@Override
	public List<EventPo> findByServiceId(String serviceId) {
		// Runs the statement findSourceOrServiceByServiceId, not one named after the method.
		return findByKey("findSourceOrServiceByServiceId", b().a("serviceId", serviceId).p());
	}
	
	@Override
	public List<EventPo> findByServiceKey(String serviceKey) {
		// Filters by service key rather than id, binding the value as serviceKey.
		return findByKey("findByServiceKey", b().a("serviceKey", serviceKey).p());
	}

	@Override
	public List<EventPo> findBySourceId(String sourceId) {
		return findByKey("findBySourceId", b().a("sourceId", sourceId).p());
	}
}
