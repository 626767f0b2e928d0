/*
 * Thin service over news records. Reads and filtered queries go to the repository, while status
 * refresh, deletion and saving go through the News domain object. Most entry points filter out
 * empty input before delegating.
 */
package com.lc.ibps.common.system.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.common.system.domain.News;
import com.lc.ibps.common.system.persistence.entity.NewsPo;
import com.lc.ibps.common.system.repository.NewsRepository;
import com.lc.ibps.common.system.service.INewsRightsService;
import com.lc.ibps.common.system.service.INewsService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("newsService")
public class NewsService implements INewsService {

	@Resource
	@Lazy
	private NewsRepository newsRepository;
	@Resource
	@Lazy
	private IPartyUserService userService;
	@Resource
	@Lazy
	private INewsRightsService newsRightsService;
	@Resource
	@Lazy
	private News news;

	public void updateStatus() {
		news.updateStatus();
	}


	@Override
	public NewsPo get(String id) {
		// A null or empty id returns null without touching the repository.
		if (StringUtils.isNotEmpty(id)) {
			return newsRepository.get(id);
		}
		return null;
	}

	@Override
	public void remove(String[] ids) {
		// A null array is ignored, but an empty one is still passed on.
		if (ids != null){
			news.deleteByIds(ids);
		}

	}

	@Override
	public void save(NewsPo newsPo) {
		// Empty beans are dropped silently, so callers get no signal that nothing was saved.
		if (BeanUtils.isNotEmpty(newsPo)) {
			news.save(newsPo);
		}
	}

	@Override
	public List<NewsPo> query(QueryFilter queryFilter) {
		return newsRepository.query(queryFilter);
	}
   
}
