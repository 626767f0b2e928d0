/*
 * Read-only lookups of Quartz job details by name and group, each able to throw the scheduler's
 * SchedulerException.
 */
package com.lc.ibps.components.quartz.service;

import java.util.List;

import org.quartz.JobDetail;
import org.quartz.SchedulerException;

/**
 * 作业查询。组或名称为空时不限。
 */
public interface IJobDetailQueryService {

	/**
	 * 名称含 jobName 的作业，按组、名称排序。
	 */
	List<JobDetail> findByJobNameAndGroup(String jobName, String group) throws SchedulerException;

	List<JobDetail> findByGroup(String group) throws SchedulerException;

	/**
	 * Tells whether a job with this name and group is registered.
	 */
	boolean isExists(String jobName, String group) throws SchedulerException;

	JobDetail getByJobNameAndGroup(String jobName, String group) throws SchedulerException;
}
