/*
 * Contract for attaching triggers to jobs already stored on the scheduler, removing them, and
 * pausing or resuming them by trigger name and group. One add method takes a JSON plan in the
 * three shapes described on it, and the other add fires the job once, right away.
 */
package com.lc.ibps.components.quartz.service;

import java.text.ParseException;

import org.quartz.SchedulerException;

/**
 * 触发器的增删、启动与停止。
 */
public interface ITriggerService {

	/**
	 * 按计划添加触发器。计划为 JSON：{"type":"once","time":"yyyy-MM-dd HH:mm:ss"}、
	 * {"type":"interval","interval":秒数} 或 {"type":"cron","cron":"表达式"}。
	 */
	void addTrigger(String jobName, String triggerName, String planJson, String group) throws SchedulerException, ParseException;

	/**
	 * 添加立即执行一次的触发器。
	 */
	void addTrigger(String jobName, String triggerName, String group) throws SchedulerException;

	void delTrigger(String triggerName, String group) throws SchedulerException;

	/**
	 * 恢复触发器，不存在时返回 false。
	 */
	boolean run(String triggerName, String group) throws SchedulerException;

	/**
	 * 暂停触发器，不存在时返回 false。
	 */
	boolean stop(String triggerName, String group) throws SchedulerException;
}
