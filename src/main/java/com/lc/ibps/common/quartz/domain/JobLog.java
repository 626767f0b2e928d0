/*
 * Domain object for job log records. It binds AbstractDomain's persistence to JobLogDao for writes
 * and JobLogQueryDao for reads, each looked up from the application context on first use.
 */
package com.lc.ibps.common.quartz.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.quartz.persistence.dao.JobLogDao;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Service;

@Service
public class JobLog extends AbstractDomain<String, JobLogPo> {
	private static final long serialVersionUID = 5794620352598662539L;

	private JobLogDao jobLogDao;
	private JobLogQueryDao jobLogQueryDao;

	/**
	 * Cached after the first lookup and returned to AbstractDomain through getInternalDao.
	 */
	private JobLogDao jobLogDao() {
		if (jobLogDao == null) {
			jobLogDao = AppUtil.getBean(JobLogDao.class);
		}
		return jobLogDao;
	}

	private JobLogQueryDao jobLogQueryDao() {
		if (jobLogQueryDao == null) {
			jobLogQueryDao = AppUtil.getBean(JobLogQueryDao.class);
		}
		return jobLogQueryDao;
	}

	/**
	 * No setup is needed, since both DAOs are resolved lazily.
	 */
	@Override
	protected void init() {

	}

	@Override
	public Class<JobLogPo> getPoClass() {
		return JobLogPo.class;
	}

	/**
	 * Turns off update logging for job log records.
	 */
	@Override
	public boolean isUpdateLogOpenning() {
		return false;
	}

	@Override
	protected IDao<String, JobLogPo> getInternalDao() {
		return jobLogDao();
	}

	@Override
	protected IQueryDao<String, JobLogPo> getInternalQueryDao() {
		return jobLogQueryDao();
	}
}
