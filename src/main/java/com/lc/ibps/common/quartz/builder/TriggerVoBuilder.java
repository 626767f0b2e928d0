/*
 * Builds a TriggerVo from a non-null Quartz trigger, the state the caller looked up, and a group
 * name the caller supplies.
 */
package com.lc.ibps.common.quartz.builder;

import org.quartz.Trigger;
import org.quartz.Trigger.TriggerState;

import com.lc.ibps.common.quartz.vo.TriggerVo;

public class TriggerVoBuilder {

	public static TriggerVo build(Trigger trigger, TriggerState state, String group) {
		TriggerVo vo = new TriggerVo();
		vo.setTrigName(trigger.getKey().getName());
		vo.setJobName(trigger.getJobKey().getName());
		// The group comes from the argument, not from the trigger's own key.
		vo.setGroup(group);
		vo.setDescription(trigger.getDescription());
		// Stored as the enum's name, such as NORMAL or PAUSED, or null when no state was passed.
		vo.setState(state == null ? null : state.name());
		vo.setPrevFireTime(trigger.getPreviousFireTime());
		vo.setNextFireTime(trigger.getNextFireTime());
		return vo;
	}
}
