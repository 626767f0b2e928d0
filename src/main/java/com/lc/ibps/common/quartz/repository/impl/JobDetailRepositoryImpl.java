/*
 * Exposes Quartz job details as view objects by fetching them from the lazily injected job detail
 * query service and converting each one through JobDetailVoBuilder. Paging is done in memory:
 * query loads the whole filtered list and then cuts one page out of it, using the offset and page
 * count from PageResult. Group names come from the quartz.group application property, not from the
 * scheduler. findAllJobNameMap groups the names of the jobs returned for an empty group filter by
 * their group key.
 */
package com.lc.ibps.common.quartz.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.common.quartz.builder.JobDetailVoBuilder;
import com.lc.ibps.common.quartz.repository.JobDetailRepository;
import com.lc.ibps.common.quartz.vo.JobDetailVo;
import com.lc.ibps.components.quartz.service.IJobDetailQueryService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class JobDetailRepositoryImpl implements JobDetailRepository {

	private static final Logger logger = LoggerFactory.getLogger(JobDetailRepositoryImpl.class);

    @Resource
    @Lazy
    private IJobDetailQueryService jobDetailQueryService;

	@Override
	public List<JobDetailVo> query(String jobName, String schedGroup, Page page) throws SchedulerException {
        List<JobDetailVo> list = findByJobNameAndGroup(jobName, schedGroup);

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

		List<JobDetailVo> data = new ArrayList<JobDetailVo>();

        // An empty list, or a page that starts past the end, leaves data empty, so subList is
        // never called with a start beyond the list size.
        if(totalCount > 0 && offset < totalCount) {
            data.addAll(list.subList(offset, offset + currentLimit));
        }

        return new PageList<JobDetailVo>(data, pageResult);
	}

	@Override
	public List<JobDetailVo> findByJobNameAndGroup(String jobName, String schedGroup) throws SchedulerException {
		List<JobDetail> JobDetailList = jobDetailQueryService.findByJobNameAndGroup(jobName, schedGroup);
		List<JobDetailVo> list = new ArrayList<>();
		for(JobDetail jobDetail: JobDetailList){
			JobDetailVo  jobDetailVo = JobDetailVoBuilder.build(jobDetail);
			list.add(jobDetailVo);
		}
		return list;
	}

	@Override
	public boolean isExists(String jobName, String schedGroup) throws SchedulerException {
		return jobDetailQueryService.isExists(jobName, schedGroup);
	}

	@Override
	public JobDetailVo getByJobNameAndGroup(String jobName, String schedGroup) throws SchedulerException {
		JobDetail jobDetail = jobDetailQueryService.getByJobNameAndGroup(jobName, schedGroup);
		return JobDetailVoBuilder.build(jobDetail);
	}

	@Override
	public List<String> getAllGroups() {
		// Falls back to the single group group1 when the property is unset. A value such as a,b
		// gives two groups, with any spaces kept in the names, and the returned list is fixed-size
		// because it is backed by the array.
		String group = AppUtil.getProperty("quartz.group", "group1");
		String[] groups = group.split(",");
		return Arrays.asList(groups);
	}

	@Override
	public Map<String, List<String>> findAllJobNameMap() throws SchedulerException {
		List<JobDetail> findJobList = jobDetailQueryService.findByGroup("");
		Map<String, List<String>> jobNameMap = new HashMap<String, List<String>>();
		for (JobDetail jobDetail : findJobList) {
			// Looks up this job's group bucket and creates a new list the first time the group
			// appears. The put below stores that new list; for an existing list it simply stores
			// the same list again.
			List<String> list = jobNameMap.get(jobDetail.getKey().getGroup());
			if (BeanUtils.isEmpty(list)) {
				list = new ArrayList<>();
			}
			list.add(jobDetail.getKey().getName());
			jobNameMap.put(jobDetail.getKey().getGroup(), list);
		}
		return jobNameMap;
	}

}
