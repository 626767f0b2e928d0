/*
 * Domain model for announcement permission rows that link an announcement to a department. Besides
 * the base operations it can delete every row of one announcement by listing them through the
 * repository and removing each by id; the DAOs and repository are fetched from the application
 * context on first use.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.NewsRightsDao;
import com.lc.ibps.common.system.persistence.dao.NewsRightsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;
import com.lc.ibps.common.system.repository.NewsRightsRepository;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：系统公告权限表 领域模型
 * 
 * </pre>
 */
@Service
public class NewsRights extends AbstractDomain<String, NewsRightsPo> {
	private static final long serialVersionUID = 4760557864426012082L;
	
	private NewsRightsDao newsRightsDao;
	
	private NewsRightsDao newsRightsDao(){
		if(newsRightsDao == null){
			newsRightsDao =  AppUtil.getBean(NewsRightsDao.class);
		}
		return newsRightsDao;
	}
	
	
	private NewsRightsQueryDao newsRightsQueryDao;
	
	private NewsRightsQueryDao newsRightsQueryDao(){
		if(newsRightsQueryDao == null){
			newsRightsQueryDao =  AppUtil.getBean(NewsRightsQueryDao.class);
		}
		return newsRightsQueryDao;
	}
	
	private NewsRightsRepository newsRightsRepository;
	
	/**
	 * Resolved once through AppUtil and then cached; only deleteByNewId() reads through it.
	 */
	private NewsRightsRepository newsRightsRepository(){
		if(newsRightsRepository == null){
			newsRightsRepository =  AppUtil.getBean(NewsRightsRepository.class);
		}
		return newsRightsRepository;
	}
	

	@Override
	protected void init() {
			
	}

	@Override
	public Class<NewsRightsPo> getPoClass() {
		return NewsRightsPo.class;
	}

	@Override
	protected IDao<String, NewsRightsPo> getInternalDao()  {
		return newsRightsDao();
	}

	@Override
	protected IQueryDao<String, NewsRightsPo> getInternalQueryDao()  {
		return newsRightsQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	/**
	 * Deletes row by row through the base delete, so each id takes the same path as a single
	 * delete; an announcement with no rights rows leads to no calls.
	 */
	public void deleteByNewId(String newsId){
		List<NewsRightsPo> rights = newsRightsRepository().findByNewsId(newsId);
		for(NewsRightsPo newsRightsPo : rights){
			delete(newsRightsPo.getId());
		}
	}
}
