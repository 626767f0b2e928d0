/*
 * Read access to jobs held in the Quartz scheduler rather than in a table. It offers a paged
 * query, lookups and an existence check by job name and group, the list of all groups, and a map
 * from each group to its job names. Results come back as JobDetailVo or plain strings.
 */
package com.lc.ibps.common.quartz.repository;

import java.util.List;
import java.util.Map;

import org.quartz.SchedulerException;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.common.quartz.vo.JobDetailVo;

/**
 * 调度器中的作业。
 */
public interface JobDetailRepository {

	/**
	 * 一页作业（PageList）。
	 */
	List<JobDetailVo> query(String jobName, String schedGroup, Page page) throws SchedulerException;

	List<JobDetailVo> findByJobNameAndGroup(String jobName, String schedGroup) throws SchedulerException;

	boolean isExists(String jobName, String schedGroup) throws SchedulerException;

	JobDetailVo getByJobNameAndGroup(String jobName, String schedGroup) throws SchedulerException;

	List<String> getAllGroups();

	/**
	 * 组名到其作业名称的映射。
	 */
	Map<String, List<String>> findAllJobNameMap() throws SchedulerException;
}
