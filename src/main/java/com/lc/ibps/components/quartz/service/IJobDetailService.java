/*
 * Commands that change Quartz jobs; jobClass names the Job implementation as a class name, which
 * is why addJob can throw ClassNotFoundException.
 */
package com.lc.ibps.components.quartz.service;

import java.util.Map;

import org.quartz.SchedulerException;

/**
 * 作业的增删、暂停与立即执行。
 */
public interface IJobDetailService {

	/**
	 * 添加作业，同名作业被替换（其触发器保留）。
	 */
	void addJob(String jobName, String jobClass, String group, Map<String, Object> parameter, String description)
			throws SchedulerException, ClassNotFoundException;

	void stop(String jobName, String group) throws SchedulerException;

	void delJob(String jobName, String group) throws SchedulerException;

	/**
	 * 立即执行一次。
	 */
	void execute(String jobName, String group) throws SchedulerException;
}
