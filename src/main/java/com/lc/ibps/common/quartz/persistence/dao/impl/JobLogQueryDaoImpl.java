/*
 * Read-side counterpart of the job log DAO: it returns the same JobLogPo class name as its
 * namespace, so reads and writes look up statements in one namespace.
 */
package com.lc.ibps.common.quartz.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Repository;

@Repository
public class JobLogQueryDaoImpl extends MyBatisQueryDaoImpl<String, JobLogPo> implements JobLogQueryDao {

	private static final long serialVersionUID = -2510086589646517343L;

	@Override
	public String getNamespace() {
		return JobLogPo.class.getName();
	}
}
