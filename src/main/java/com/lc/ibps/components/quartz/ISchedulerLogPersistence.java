/*
 * Store that SchedulerLogListener calls twice per run: getSchedulerLog first, then addLog with the
 * filled object.
 */
package com.lc.ibps.components.quartz;

import com.lc.ibps.components.quartz.model.SchedulerLog;

/**
 * 作业运行日志的存储：调度器每运行一次作业，取一个新日志对象填好后交回保存。
 */
public interface ISchedulerLogPersistence {

	SchedulerLog getSchedulerLog() throws Exception;

	void addLog(SchedulerLog schedulerLog);
}
