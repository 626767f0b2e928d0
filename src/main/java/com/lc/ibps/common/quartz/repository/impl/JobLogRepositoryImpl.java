/*
 * Plugs the job log persistence class and the query DAO into AbstractRepository, which reads
 * through getQueryDao. The lazy injection resolves the DAO only on first use.
 */
package com.lc.ibps.common.quartz.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.quartz.domain.JobLog;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;
import com.lc.ibps.common.quartz.repository.JobLogRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class JobLogRepositoryImpl extends AbstractRepository<String, JobLogPo, JobLog> implements JobLogRepository {

	@Resource
	@Lazy
	private JobLogQueryDao jobLogQueryDao;

	@Override
	public Class<JobLogPo> getPoClass() {
		return JobLogPo.class;
	}

	@Override
	protected IQueryDao<String, JobLogPo> getQueryDao() {
		return jobLogQueryDao;
	}
}
