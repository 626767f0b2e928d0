/*
 * Manages jobs on the injected Quartz scheduler. It stores durable jobs built from a class name
 * and a parameter map, pauses, deletes and fires them by name and group, and lists or looks them
 * up. Each job stored here is durable, so it stays on the scheduler after its last trigger is
 * removed. The trigger service can later attach triggers to it using the same name and group.
 */
package com.lc.ibps.components.quartz.service.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.stereotype.Service;

import com.lc.ibps.components.quartz.service.IJobDetailQueryService;
import com.lc.ibps.components.quartz.service.IJobDetailService;

/**
 * 调度器上的作业：作业持久（无触发器也保留）。
 */
@Service
public class JobDetailServiceImpl implements IJobDetailService, IJobDetailQueryService {

	@Resource
	private Scheduler scheduler;

	@Override
	public void addJob(String jobName, String jobClass, String group, Map<String, Object> parameter, String description)
			throws SchedulerException, ClassNotFoundException {
		// Class.forName loads the class, and asSubclass throws ClassCastException when it is not a
		// Quartz Job. A null parameter map becomes an empty JobDataMap.
		JobDetail jobDetail = JobBuilder.newJob(Class.forName(jobClass).asSubclass(Job.class))
				.withIdentity(jobName, group).withDescription(description).storeDurably()
				.usingJobData(parameter == null ? new JobDataMap() : new JobDataMap(parameter)).build();
		// Durable storage is required because the job is added with no trigger. The true flag
		// replaces a job already stored under the same key.
		scheduler.addJob(jobDetail, true);
	}

	@Override
	public void stop(String jobName, String group) throws SchedulerException {
		scheduler.pauseJob(JobKey.jobKey(jobName, group));
	}

	@Override
	public void delJob(String jobName, String group) throws SchedulerException {
		scheduler.deleteJob(JobKey.jobKey(jobName, group));
	}

	@Override
	public void execute(String jobName, String group) throws SchedulerException {
		scheduler.triggerJob(JobKey.jobKey(jobName, group));
	}

	@Override
	public List<JobDetail> findByJobNameAndGroup(String jobName, String group) throws SchedulerException {
		List<JobDetail> list = new ArrayList<>();
		// An empty group searches every job group; otherwise only the given group is searched.
		for (String g : StringUtils.isEmpty(group) ? scheduler.getJobGroupNames() : List.of(group)) {
			for (JobKey key : scheduler.getJobKeys(GroupMatcher.jobGroupEquals(g))) {
				// The name filter is a case-sensitive substring test, e.g. "sync" matches
				// "nightly_sync"; an empty name keeps every job.
				if (StringUtils.isEmpty(jobName) || key.getName().contains(jobName)) {
					list.add(scheduler.getJobDetail(key));
				}
			}
		}
		// Sorted by JobKey's natural order: group (the default group first), then name.
		list.sort(Comparator.comparing(JobDetail::getKey));
		return list;
	}

	@Override
	public List<JobDetail> findByGroup(String group) throws SchedulerException {
		return findByJobNameAndGroup(null, group);
	}

	@Override
	public boolean isExists(String jobName, String group) throws SchedulerException {
		return scheduler.checkExists(JobKey.jobKey(jobName, group));
	}

	@Override
	public JobDetail getByJobNameAndGroup(String jobName, String group) throws SchedulerException {
		return scheduler.getJobDetail(JobKey.jobKey(jobName, group));
	}
}
