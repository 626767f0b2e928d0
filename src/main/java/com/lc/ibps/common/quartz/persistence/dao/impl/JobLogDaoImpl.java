/*
 * Maps the write-side MyBatis DAO for job log records onto its mapper statements, using the fully
 * qualified JobLogPo class name as the statement namespace.
 */
package com.lc.ibps.common.quartz.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.quartz.persistence.dao.JobLogDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Repository;

@Repository
public class JobLogDaoImpl extends MyBatisDaoImpl<String, JobLogPo> implements JobLogDao {

	private static final long serialVersionUID = 2361873894471404345L;

	@Override
	public String getNamespace() {
		return JobLogPo.class.getName();
	}

}
