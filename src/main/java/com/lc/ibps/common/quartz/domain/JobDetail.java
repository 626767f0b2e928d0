/*
 * Wraps the scheduler's job services to create, update, remove and manually run jobs. Each service
 * is fetched from the application context on first use and cached in a field. create and update
 * accept parameterJson only when it is empty or a JSON object, then pass it as a map to addJob.
 * remove pairs job names with groups by index, and stops and deletes each job's triggers before
 * stopping and deleting the job itself.
 */
package com.lc.ibps.common.quartz.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.components.quartz.service.IJobDetailService;
import com.lc.ibps.components.quartz.service.ITriggerQueryService;
import com.lc.ibps.components.quartz.service.ITriggerService;

import java.util.List;

import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class JobDetail {
	private static final Logger logger = LoggerFactory.getLogger(JobDetail.class);
	private IJobDetailService iJobDetailService;

	private ITriggerQueryService iTriggerQueryService;

	private ITriggerService iTriggerService;

	/**
	 * Fetched from the application context on first call and reused afterwards. The check is
	 * unsynchronized, so concurrent first calls may each fetch the bean.
	 */
	private IJobDetailService iJobDetailService() {
		if (iJobDetailService == null) {
			iJobDetailService = AppUtil.getBean(IJobDetailService.class);
		}
		return iJobDetailService;
	}

	private ITriggerQueryService iTriggerQueryService() {
		if (iTriggerQueryService == null) {
			iTriggerQueryService = AppUtil.getBean(ITriggerQueryService.class);
		}
		return iTriggerQueryService;
	}

	private ITriggerService iTriggerService() {
		if (iTriggerService == null) {
			iTriggerService = AppUtil.getBean(ITriggerService.class);
		}
		return iTriggerService;
	}

	/**
	 * 创建作业
	 * 
	 * @param jobName
	 *            作业名称
	 * @param group
	 *            调度器组
	 * @param jobClass
	 *            作业实现类
	 * @param parameterJson
	 *            作业参数
	 * @param description
	 *            作业描述
	 */
	public void create(String jobName, String group, String jobClass, String parameterJson, String description)
			throws SchedulerException, ClassNotFoundException {
		// An empty parameterJson passes the check. A non-empty value that is not a JSON object,
		// such as an array like [1,2], is rejected, and the error text is formatted with the
		// offending input.
		if (JacksonUtil.isNotEmpty(parameterJson) && JacksonUtil.isNotJsonObject(parameterJson)) {
			throw new BaseException(StateEnum.ERROR_INVALID_JSON.getCode(), String.format(StateEnum.ERROR_INVALID_JSON.getText(), parameterJson), parameterJson);
		}

		iJobDetailService().addJob(jobName, jobClass, group, JacksonUtil.toMap(parameterJson), description);
	}

	/**
	 * 更新作业
	 * 
	 * @param jobName
	 *            作业名称
	 * @param group
	 *            调度器组
	 * @param jobClass
	 *            作业实现类
	 * @param parameterJson
	 *            作业参数
	 * @param description
	 *            作业描述
	 */
	public void update(String jobName, String group, String jobClass, String parameterJson, String description)
			throws SchedulerException, ClassNotFoundException {
		if (JacksonUtil.isNotEmpty(parameterJson) && JacksonUtil.isNotJsonObject(parameterJson)) {
			throw new BaseException(StateEnum.ERROR_INVALID_JSON.getCode(), String.format(StateEnum.ERROR_INVALID_JSON.getText(), parameterJson), parameterJson);
		}

		// update calls addJob with the same arguments as create, so the service determines how an
		// existing job with that name and group is handled.
		iJobDetailService().addJob(jobName, jobClass, group, JacksonUtil.toMap(parameterJson), description);
	}

	/**
	 * 删除作业，同时删除与该作业相关联的触发器
	 * 
	 * @param jobNames
	 * @param groups
	 * @throws SchedulerException
	 */
	public void remove(String[] jobNames, String[] groups) throws SchedulerException {
		// The arrays are paired by index, so jobNames[i] belongs to groups[i]. For example, names
		// {"a","b"} with groups {"g"} are rejected before anything is removed.
		if (BeanUtils.isEmpty(jobNames) || BeanUtils.isEmpty(groups) || jobNames.length != groups.length) {
			throw new BaseException(StateEnum.ERROR_DATA_INCOMPLETE_PARAMETERS.getCode(), StateEnum.ERROR_DATA_INCOMPLETE_PARAMETERS.getText());
		}

		int len = jobNames.length;
		for (int i = 0; i < len; i++) {
			// Every trigger bound to this job is stopped and deleted before the job itself.
			List<org.quartz.Trigger> triggers = iTriggerQueryService().findTriggersByJob(jobNames[i], groups[i]);
			if (BeanUtils.isNotEmpty(triggers)) {
				for (org.quartz.Trigger trigger : triggers) {
					iTriggerService().stop(trigger.getKey().getName(), trigger.getKey().getGroup());
					iTriggerService().delTrigger(trigger.getKey().getName(), trigger.getKey().getGroup());
					if (logger.isDebugEnabled()) {
						logger.debug("group {} trigger {} removed.", trigger.getKey().getGroup(), trigger.getKey().getName());
					}
				}
			}

			// The job is stopped before it is deleted.
			iJobDetailService().stop(jobNames[i], groups[i]);
			iJobDetailService().delJob(jobNames[i], groups[i]);
			if (logger.isDebugEnabled()) {
				logger.debug("group {} job {} removed.", groups[i], jobNames[i]);
			}
		}
	}

	/**
	 * 手动执行一次
	 * 
	 * @param jobName
	 *            作业名称
	 * @param schedGroup
	 *            作业所属组
	 * @throws SchedulerException 
	 */
	public void execute(String jobName, String schedGroup) throws SchedulerException{
		// Runs the job once on demand through the job service, outside its trigger schedule.
		iJobDetailService().execute(jobName, schedGroup);
	}

}
