/*
 * Quartz job listener that turns each finished job run into a SchedulerLog and hands it to the
 * persistence bean. The bean is looked up again on every run, so one that becomes available later
 * is picked up. Exceptions while saving are logged as warnings instead of propagating to Quartz.
 */
package com.lc.ibps.components.quartz;

import java.util.Date;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;

import com.lc.ibps.base.core.util.ExceptionUtil;
import com.lc.ibps.components.quartz.model.SchedulerLog;

/**
 * 作业运行后写一条运行日志；没有日志存储时不记。
 */
public class SchedulerLogListener implements JobListener {
	private static final Logger LOGGER = LoggerFactory.getLogger(SchedulerLogListener.class);

	private final ObjectProvider<ISchedulerLogPersistence> logPersistence;

	public SchedulerLogListener(ObjectProvider<ISchedulerLogPersistence> logPersistence) {
		this.logPersistence = logPersistence;
	}

	@Override
	public String getName() {
		return "schedulerLogListener";
	}

	/**
	 * Nothing is recorded before a run or on a veto; only completed runs are logged.
	 */
	@Override
	public void jobToBeExecuted(JobExecutionContext context) {
	}

	@Override
	public void jobExecutionVetoed(JobExecutionContext context) {
	}

	@Override
	public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException) {
		// getIfAvailable returns null when no bean exists, which makes logging optional.
		ISchedulerLogPersistence persistence = logPersistence.getIfAvailable();
		if (persistence == null) {
			return;
		}
		try {
			SchedulerLog log = persistence.getSchedulerLog();
			log.setJobName(context.getJobDetail().getKey().getName());
			log.setGroup(context.getJobDetail().getKey().getGroup());
			log.setTrigName(context.getTrigger().getKey().getName());
			log.setStartTime(context.getFireTime());
			// The end time is when the listener runs, just after the job returns.
			log.setEndTime(new Date());
			// Milliseconds, as measured by Quartz.
			log.setRunTime(context.getJobRunTime());
			// 1 when the job returned normally, 0 when it threw.
			log.setState(jobException == null ? 1 : 0);
			log.setContent(ExceptionUtil.getStackTraceAsString(jobException));
			persistence.addLog(log);
		} catch (Exception e) {
			// Passing e last makes SLF4J log its stack trace.
			LOGGER.warn("Job run log of {} not saved", context.getJobDetail().getKey(), e);
		}
	}
}
