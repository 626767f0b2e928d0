/*
 * Records scheduler runs as job log rows inside a transaction. getSchedulerLog gives the scheduler
 * a blank JobLogPo to fill in. addLog assigns that object a fresh unique id and stores it through
 * the JobLog domain object.
 */
package com.lc.ibps.common.quartz.service.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.quartz.domain.JobLog;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;
import com.lc.ibps.common.quartz.repository.JobLogRepository;
import com.lc.ibps.components.quartz.ISchedulerLogPersistence;
import com.lc.ibps.components.quartz.model.SchedulerLog;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SchedulerPersistenceLogImpl implements ISchedulerLogPersistence {

	@Resource
	@Lazy
	protected JobLogRepository jobLogRepository;
	@Resource
	@Lazy
	protected JobLog jobLogDomain;

	@Override
	public SchedulerLog getSchedulerLog() throws Exception {
		return new JobLogPo();
	}

	@Override
	public void addLog(SchedulerLog schedulerLog) {
		// A null or empty log is ignored without error.
		if (BeanUtils.isEmpty(schedulerLog)) {
			return;
		}
		// The cast assumes the log came from getSchedulerLog; any other SchedulerLog
		// implementation throws ClassCastException.
		JobLogPo jobLog = (JobLogPo) schedulerLog;
		String id = UniqueIdUtil.getId();
		jobLog.setId(id);
		jobLogDomain.create(jobLog);
	}
}
