/*
 * Write-only view of a run-log record; SchedulerLogListener sets all eight fields before passing
 * it to ISchedulerLogPersistence.addLog.
 */
package com.lc.ibps.components.quartz.model;

import java.util.Date;

/**
 * 作业的一次运行：作业、触发器、组、起止时间、耗时（毫秒）、状态（1 成功，0 失败）及失败内容。
 */
public interface SchedulerLog {

	void setJobName(String jobName);

	void setTrigName(String trigName);

	void setGroup(String group);

	void setStartTime(Date startTime);

	void setEndTime(Date endTime);

	void setRunTime(Long runTime);

	void setState(Integer state);

	void setContent(String content);
}
