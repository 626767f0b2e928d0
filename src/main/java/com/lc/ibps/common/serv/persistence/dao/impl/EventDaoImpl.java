/*
 * MyBatis write DAO for EventPo rows, whose statement namespace is the EventPo class name.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.EventDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * 事件Dao接口实现类
 * 
 */
@Repository
public class EventDaoImpl extends MyBatisDaoImpl<String, EventPo> implements EventDao{
	private static final long serialVersionUID = -1756379375745707395L;

	@Override
	public String getNamespace() {
		return EventPo.class.getName();
	}

	@Override
	public void updateSort(String id, int sn) {
		// sn is cast to short before binding, so values above 32767 wrap, and 40000 becomes
		// -25536.
		updateByKey("updateSort", b().a("sn", (short)sn).a("id", id).p());
	}
}
