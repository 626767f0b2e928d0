/*
 * Serializable view of one Quartz trigger filled by TriggerVoBuilder: the trigger and job names, a
 * group, the trigger description, the state as an enum name string, and the previous and next fire
 * times.
 */
package com.lc.ibps.common.quartz.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 触发器：名称、作业、组、计划（描述）、状态及上次、下次触发时间。
 */
public class TriggerVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String trigName;
	private String jobName;
	/**
	 * Set from the builder's argument, so it may differ from the group in the trigger's own key.
	 */
	private String group;
	private String description;
	/**
	 * Null when the builder was given no state.
	 */
	private String state;
	/**
	 * Null for a trigger that has not fired yet; nextFireTime is null for one that will not fire
	 * again.
	 */
	private Date prevFireTime;
	private Date nextFireTime;

	public String getTrigName() {
		return trigName;
	}

	public void setTrigName(String trigName) {
		this.trigName = trigName;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Date getPrevFireTime() {
		return prevFireTime;
	}

	public void setPrevFireTime(Date prevFireTime) {
		this.prevFireTime = prevFireTime;
	}

	public Date getNextFireTime() {
		return nextFireTime;
	}

	public void setNextFireTime(Date nextFireTime) {
		this.nextFireTime = nextFireTime;
	}
}
