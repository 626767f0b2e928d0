/*
 * Read access to Quartz triggers as TriggerVo: a paged query and a list by job name and group,
 * plus an existence check and a single lookup by trigger name and group.
 */
package com.lc.ibps.common.quartz.repository;

import java.util.List;

import org.quartz.SchedulerException;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.common.quartz.vo.TriggerVo;

/**
 * 调度器中作业的触发器。
 */
public interface TriggerRepository {

	/**
	 * 一页触发器（PageList）。
	 */
	List<TriggerVo> query(String jobName, String group, Page page) throws SchedulerException;

	List<TriggerVo> findByJobNameAndGroup(String jobName, String group) throws SchedulerException;

	boolean isExists(String trigName, String group) throws SchedulerException;

	TriggerVo getByTrigNameAndGroup(String trigName, String group) throws SchedulerException;
}
