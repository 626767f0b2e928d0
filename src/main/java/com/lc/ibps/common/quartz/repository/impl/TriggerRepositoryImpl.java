/*
 * Presents the triggers of a Quartz job as view objects. Triggers are fetched through the trigger
 * query service, their states are looked up in one batch call, and each trigger is built into a
 * TriggerVo together with its state. query pages the result in memory with the same last-page
 * arithmetic as the job detail repository. getByTrigNameAndGroup reuses the batch state lookup
 * with a one-element list.
 */
package com.lc.ibps.common.quartz.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.common.quartz.builder.TriggerVoBuilder;
import com.lc.ibps.common.quartz.repository.TriggerRepository;
import com.lc.ibps.common.quartz.vo.TriggerVo;
import com.lc.ibps.components.quartz.service.ITriggerQueryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.Trigger.TriggerState;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class TriggerRepositoryImpl implements TriggerRepository {

	private static final Logger logger = LoggerFactory.getLogger(TriggerRepositoryImpl.class);

    @Resource
    @Lazy
    private ITriggerQueryService triggerQueryService;

    @Override
    public List<TriggerVo> query(String jobName, String group, Page page) throws SchedulerException {
        List<TriggerVo> list = findByJobNameAndGroup(jobName, group);

        int limit = page.getPageSize();
        int pageNo = page.getPageNo();
        int totalCount = list.size();
        PageResult pageResult = new PageResult(pageNo, limit, totalCount);
        int offset = pageResult.getOffset();
        int totalPages = pageResult.getTotalPages();

        //最后一页
        int currentLimit = pageNo == totalPages && totalCount%limit != 0 ? totalCount%limit : limit;

		if(logger.isDebugEnabled()) {
			logger.debug("totalCount is {}, totalPages is {}, pageNo is {}, limit is {}, offset is {}, currentLimit is {}.", totalCount, totalPages, pageNo, limit, offset, currentLimit);
		}

        List<TriggerVo> data = new ArrayList<TriggerVo>();
        // An empty result, or a page past the end, yields an empty page. On the last page
        // currentLimit keeps the end index inside the list; for example, seven triggers at five
        // per page give 7 % 5 = 2 items on page 2.
        if(totalCount > 0 && offset < totalCount) {
            data.addAll(list.subList(offset, offset + currentLimit));
        }

        return new PageList<TriggerVo>(data, pageResult);
	}

	@Override
	public List<TriggerVo> findByJobNameAndGroup(String jobName, String group) throws SchedulerException {
		List<Trigger> triggerList = triggerQueryService.findTriggersByJob(jobName,group);
		HashMap< String , TriggerState>triggerStatus =  triggerQueryService.getTriggerStatus(triggerList);
		List<TriggerVo> list = new ArrayList<>();
		for(Trigger trigger: triggerList){
			// The state map is keyed by trigger name alone. A name that is absent gives a null
			// state, and the builder receives the group passed in rather than the trigger's own
			// key group.
			TriggerState  triggerState = triggerStatus.get(trigger.getKey().getName());
			TriggerVo triggerVo =  TriggerVoBuilder.build(trigger,triggerState,group);
			list.add(triggerVo);
		}
		return list;
	}

	@Override
	public boolean isExists(String trigName, String group) throws SchedulerException {
		return triggerQueryService.isTriggerExists(trigName, group);
	}

	@Override
	public TriggerVo getByTrigNameAndGroup(String trigName, String group) throws SchedulerException {
		Trigger trigger = triggerQueryService.getTrigger(trigName,group);
		// Returns null instead of building a view when no trigger matches, so callers must check
		// the result.
		if(BeanUtils.isEmpty(trigger)){
			return null;
		}
		List<Trigger> triggerList = new ArrayList<>();
		triggerList.add(trigger);
		HashMap<String, TriggerState> triggerStatus = triggerQueryService.getTriggerStatus(triggerList);
		return TriggerVoBuilder.build(trigger, triggerStatus.get(trigger.getKey().getName()), group);
	}

}
