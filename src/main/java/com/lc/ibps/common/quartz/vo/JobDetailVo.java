/*
 * Serializable flat view of one Quartz job, filled by JobDetailVoBuilder; it holds only strings,
 * so it can be passed around without Quartz types.
 */
package com.lc.ibps.common.quartz.vo;

import java.io.Serializable;

/**
 * 作业：名称、组、实现类、描述及参数（JSON）。
 */
public class JobDetailVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String jobName;
	private String group;
	/**
	 * Fully qualified name from Class.getName, so a nested job class shows as Outer$Inner.
	 */
	private String jobClass;
	private String description;
	/**
	 * The job data map rendered as one JSON string, so a map holding key a with value 1 is stored
	 * as {"a":1}.
	 */
	private String parameterJson;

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

	public String getJobClass() {
		return jobClass;
	}

	public void setJobClass(String jobClass) {
		this.jobClass = jobClass;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getParameterJson() {
		return parameterJson;
	}

	public void setParameterJson(String parameterJson) {
		this.parameterJson = parameterJson;
	}
}
