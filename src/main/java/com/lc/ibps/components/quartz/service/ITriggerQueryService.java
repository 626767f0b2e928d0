/*
 * Read-only lookups of Quartz triggers, either by their owning job or by trigger name and group.
 */
package com.lc.ibps.components.quartz.service;

import java.util.HashMap;
import java.util.List;

import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.Trigger.TriggerState;

/**
 * 触发器查询。
 */
public interface ITriggerQueryService {

	/**
	 * Triggers attached to one job, identified by the job's name and group.
	 */
	List<Trigger> findTriggersByJob(String jobName, String group) throws SchedulerException;

	/**
	 * 各触发器的状态，以触发器名称为键。
	 */
	HashMap<String, TriggerState> getTriggerStatus(List<Trigger> triggers) throws SchedulerException;

	/**
	 * Tells whether a trigger with this name and group is registered.
	 */
	boolean isTriggerExists(String triggerName, String group) throws SchedulerException;

	Trigger getTrigger(String triggerName, String group) throws SchedulerException;
}
