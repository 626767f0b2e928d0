/*
 * Write-side MyBatis DAO for NewsPo records. Beyond the inherited operations, it adds a bulk
 * status update that is driven by the current time.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.NewsDao;
import com.lc.ibps.common.system.persistence.entity.NewsPo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：新闻 DaoImpl接口
 * </pre>
 */
@Repository
public class NewsDaoImpl extends MyBatisDaoImpl<String, NewsPo> implements NewsDao{
	private static final long serialVersionUID = -2586330880334592465L;

	/**
	 * The namespace is the fully qualified NewsPo class name.
	 */
	@Override
	public String getNamespace() {
		return NewsPo.class.getName();
	}

	/**
	 * Puts the current time, taken at call time, into the parameter map as curDate and runs the
	 * mapped updateStatus statement with it.
	 */
	@Override
	public void updateStatus() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("curDate", new Date());
		updateByKey("updateStatus", param);
	}
}
