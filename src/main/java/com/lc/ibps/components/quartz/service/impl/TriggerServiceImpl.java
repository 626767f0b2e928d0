/*
 * Builds Quartz triggers for jobs already stored on the injected scheduler and manages them by
 * name and group. The plan-based add parses a JSON plan into a one-time, fixed-interval or cron
 * schedule. It keeps the raw JSON as the trigger description so it can be read back, and the
 * trigger and its job share one group. Resume and pause check that the trigger exists and return
 * false when it does not. The query methods list a job's triggers and map them to their states.
 */
package com.lc.ibps.components.quartz.service.impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.Trigger.TriggerState;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.springframework.stereotype.Service;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.components.quartz.service.ITriggerQueryService;
import com.lc.ibps.components.quartz.service.ITriggerService;

/**
 * 调度器上的触发器；计划 JSON 记为触发器的描述。
 */
@Service
public class TriggerServiceImpl implements ITriggerService, ITriggerQueryService {

	@Resource
	private Scheduler scheduler;

	@Override
	public void addTrigger(String jobName, String triggerName, String planJson, String group) throws SchedulerException, ParseException {
		Map<String, Object> plan = JacksonUtil.toMap(planJson);
		// A missing "type" key becomes the string "null", which falls through to the unknown-plan
		// ParseException.
		String type = plan == null ? null : String.valueOf(plan.get("type"));
		// scheduleJob later fails if no job with this name and group is stored, or if the trigger
		// key is already taken.
		TriggerBuilder<Trigger> builder = TriggerBuilder.newTrigger().withIdentity(triggerName, group)
				.forJob(jobName, group).withDescription(planJson);
		if ("once".equals(type)) {
			// With no schedule set, the trigger fires once at this time. The text is parsed in the
			// JVM default time zone, and a missing or malformed value throws ParseException.
			builder.startAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(plan.get("time"))));
		} else if ("interval".equals(type)) {
			int seconds = Integer.parseInt(String.valueOf(plan.get("interval")));
			// E.g. an interval of 30 fires now and then every 30 seconds with no end. A
			// non-integer value throws NumberFormatException.
			builder.startNow().withSchedule(SimpleScheduleBuilder.repeatSecondlyForever(seconds));
		} else if ("cron".equals(type)) {
			// An invalid expression throws ParseException from the CronExpression constructor.
			builder.withSchedule(CronScheduleBuilder.cronSchedule(new CronExpression(String.valueOf(plan.get("cron")))));
		} else {
			throw new ParseException("Unknown plan: " + planJson, 0);
		}
		scheduler.scheduleJob(builder.build());
	}

	@Override
	public void addTrigger(String jobName, String triggerName, String group) throws SchedulerException {
		scheduler.scheduleJob(TriggerBuilder.newTrigger().withIdentity(triggerName, group).forJob(jobName, group).startNow().build());
	}

	@Override
	public void delTrigger(String triggerName, String group) throws SchedulerException {
		scheduler.unscheduleJob(TriggerKey.triggerKey(triggerName, group));
	}

	@Override
	public boolean run(String triggerName, String group) throws SchedulerException {
		TriggerKey key = TriggerKey.triggerKey(triggerName, group);
		if (!scheduler.checkExists(key)) {
			return false;
		}
		scheduler.resumeTrigger(key);
		return true;
	}

	@Override
	public boolean stop(String triggerName, String group) throws SchedulerException {
		TriggerKey key = TriggerKey.triggerKey(triggerName, group);
		if (!scheduler.checkExists(key)) {
			return false;
		}
		scheduler.pauseTrigger(key);
		return true;
	}

	@Override
	public List<Trigger> findTriggersByJob(String jobName, String group) throws SchedulerException {
		return new ArrayList<>(scheduler.getTriggersOfJob(JobKey.jobKey(jobName, group)));
	}

	@Override
	public HashMap<String, TriggerState> getTriggerStatus(List<Trigger> triggers) throws SchedulerException {
		HashMap<String, TriggerState> status = new HashMap<>();
		for (Trigger trigger : triggers) {
			// The map is keyed by trigger name only, so same-named triggers in different groups
			// keep only the last state read. A trigger no longer stored reports state NONE.
			status.put(trigger.getKey().getName(), scheduler.getTriggerState(trigger.getKey()));
		}
		return status;
	}

	@Override
	public boolean isTriggerExists(String triggerName, String group) throws SchedulerException {
		return scheduler.checkExists(TriggerKey.triggerKey(triggerName, group));
	}

	@Override
	public Trigger getTrigger(String triggerName, String group) throws SchedulerException {
		return scheduler.getTrigger(TriggerKey.triggerKey(triggerName, group));
	}
}
