/*
 * One run of a scheduled job stored as a persistent row. Its setters override the SchedulerLog
 * interface, so code that only holds a SchedulerLog can fill every field of the row, while the
 * getters here serve reading it back.
 */
package com.lc.ibps.common.quartz.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.components.quartz.model.SchedulerLog;

/**
 * 作业运行日志：一次运行的作业、触发器、组、起止时间、耗时（毫秒）、状态（1 成功，0 失败）与失败内容。
 */
public class JobLogPo extends AbstractPo<String> implements SchedulerLog {
	private static final long serialVersionUID = 1L;

	protected String jobName;
	protected String trigName;
	protected String group;
	protected Date startTime;
	protected Date endTime;
	/**
	 * Elapsed milliseconds as a Long: a run starting at 10:00:00.000 and ending at 10:00:01.250
	 * gives 1250.
	 */
	protected Long runTime;
	/**
	 * An Integer rather than an int, so it stays null until a result is set.
	 */
	protected Integer state;
	protected String content;

	public String getJobName() {
		return jobName;
	}

	@Override
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getTrigName() {
		return trigName;
	}

	@Override
	public void setTrigName(String trigName) {
		this.trigName = trigName;
	}

	public String getGroup() {
		return group;
	}

	@Override
	public void setGroup(String group) {
		this.group = group;
	}

	public Date getStartTime() {
		return startTime;
	}

	@Override
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Long getRunTime() {
		return runTime;
	}

	@Override
	public void setRunTime(Long runTime) {
		this.runTime = runTime;
	}

	public Integer getState() {
		return state;
	}

	@Override
	public void setState(Integer state) {
		this.state = state;
	}

	public String getContent() {
		return content;
	}

	@Override
	public void setContent(String content) {
		this.content = content;
	}
}
