/*
 * Turns a Quartz JobDetail into the flat, string-only JobDetailVo, or null for a null job.
 */
package com.lc.ibps.common.quartz.builder;

import org.quartz.JobDetail;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.common.quartz.vo.JobDetailVo;

public class JobDetailVoBuilder {

	/**
	 * 作业的视图，作业为空时返回 null。
	 */
	public static JobDetailVo build(JobDetail jobDetail) {
		if (jobDetail == null) {
			return null;
		}
		JobDetailVo vo = new JobDetailVo();
		vo.setJobName(jobDetail.getKey().getName());
		vo.setGroup(jobDetail.getKey().getGroup());
		// Keeps only the class name text, not the Class object.
		vo.setJobClass(jobDetail.getJobClass().getName());
		vo.setDescription(jobDetail.getDescription());
		// The whole job data map becomes one JSON string; a map holding key a with value 1 becomes
		// {"a":1}.
		vo.setParameterJson(JacksonUtil.toJsonString(jobDetail.getJobDataMap().getWrappedMap()));
		return vo;
	}
}
