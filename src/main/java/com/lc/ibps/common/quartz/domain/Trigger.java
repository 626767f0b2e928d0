/*
 * Thin delegate over ITriggerService for adding, deleting, starting and stopping scheduler
 * triggers. The service is fetched from the application context on first use and cached in a
 * field.
 */
package com.lc.ibps.common.quartz.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.quartz.service.ITriggerService;

import java.text.ParseException;

import org.quartz.SchedulerException;
import org.springframework.stereotype.Service;

@Service
public class Trigger {
	private ITriggerService iTriggerService;
	private ITriggerService iTriggerService(){
		if(iTriggerService==null){
			iTriggerService=AppUtil.getBean(ITriggerService.class);
		}
		return iTriggerService;
	}
	
	/**
	 * This overload passes a planJson schedule to addTrigger, and the next overload omits it. How
	 * each schedule is built is decided by the service.
	 */
	public void create(String jobName,String triggerName,String planJson,String schedGroup)
				throws SchedulerException, ClassNotFoundException, ParseException{
		iTriggerService().addTrigger(jobName,triggerName,planJson,schedGroup);
		}
	public void create(String jobName,String triggerName,String schedGroup)
			throws SchedulerException, ClassNotFoundException, ParseException{
		iTriggerService().addTrigger(jobName,triggerName,schedGroup);
	}
	public void remove(String[] triggerNames,String[] groups)throws SchedulerException{
		// Names and groups are paired by index, so both arrays must be non-empty and of equal
		// length. Unlike job removal, triggers are deleted directly without being stopped first.
		if(BeanUtils.isEmpty(triggerNames)||BeanUtils.isEmpty(groups)||triggerNames.length!=groups.length){
			throw new BaseException(StateEnum.ERROR_DATA_INCOMPLETE_PARAMETERS.getCode(),
			StateEnum.ERROR_DATA_INCOMPLETE_PARAMETERS.getText());
		}
		
		int len=triggerNames.length;
		for(int i=0;i<len;i++){
			iTriggerService().delTrigger(triggerNames[i], groups[i]);
		}
	}
	
	/**
	 * Returns whatever boolean the service's run reports for this trigger.
	 */
	public boolean start(String triggerName,String schedGroup) throws SchedulerException{
		return iTriggerService().run(triggerName, schedGroup);
	}
	
	public boolean stop(String triggerName,String schedGroup) throws SchedulerException{
		return iTriggerService().stop(triggerName, schedGroup);
	}
	
}
