/*
 * Domain model for announcements, with helpers for expiring them, building their department
 * permission record and deleting them together with their permissions. updateStatus() asks the
 * repository for announcements expired at the current time and updates each one, and deleteNews()
 * removes each announcement and then its permission rows through NewsRights.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.NewsDao;
import com.lc.ibps.common.system.persistence.dao.NewsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsPo;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;
import com.lc.ibps.common.system.repository.NewsRepository;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：公告管理 领域模型
 * 
 * </pre>
 */
@Service
public class News extends AbstractDomain<String, NewsPo> {
	private static final long serialVersionUID = -1399632351568044537L;
	
	private NewsDao newsDao;
	
	private NewsDao newsDao(){
		if(newsDao == null){
			newsDao =  AppUtil.getBean(NewsDao.class);
		}
		return newsDao;
	}
	
	
	private NewsQueryDao newsQueryDao;
	
	private NewsQueryDao newsQueryDao(){
		if(newsQueryDao == null){
			newsQueryDao =  AppUtil.getBean(NewsQueryDao.class);
		}
		return newsQueryDao;
	}
	
	private NewsRepository newsRepository;
	
	private NewsRepository newsRepository(){
		if(newsRepository == null){
			newsRepository =  AppUtil.getBean(NewsRepository.class);
		}
		return newsRepository;
	}
	

	/**
	 * Injected lazily by Spring, unlike the DAOs and repository, which are looked up through
	 * AppUtil.
	 */
	@Resource
	@Lazy
	private NewsRights newsRights;

	@Override
	protected void init() {
			
	}

	@Override
	public Class<NewsPo> getPoClass() {
		return NewsPo.class;
	}

	@Override
	protected IDao<String, NewsPo> getInternalDao()  {
		return newsDao();
	}

	@Override
	protected IQueryDao<String, NewsPo> getInternalQueryDao()  {
		return newsQueryDao();
	}
	
	public String getInternalCacheName()  {
		return "ibps.sys";
	}
	
	/**
	 * Uses the time of the call as the cutoff; each match is updated separately by its id, so a
	 * large backlog means one update per announcement.
	 */
	public void updateStatus() {
		Date date = new Date();
		List<NewsPo> list = newsRepository().findByExpired(date);
		for(NewsPo newsPo : list){
			update("expired", newsPo.getId(), newsPo.getId());
		}
	}
	
	/**
	 * Only builds the permission object and does not save it. When depId is empty, the returned
	 * object has neither a dept id nor a news id set, but it is never null.
	 */
	public NewsRightsPo setNewsRightsInfo(NewsPo newsPo){
		NewsRightsPo newsRightsPo = new NewsRightsPo();
        String newsId = newsPo.getId();
		//根据newsPo的depId属性获得部门ID
        String deptIdStr = newsPo.getDepId();
        if (StringUtil.isNotEmpty(deptIdStr)){
            //添加消息相关权限
            newsRightsPo.setDeptId(deptIdStr);
            newsRightsPo.setNewsId(newsId);
        }
        return newsRightsPo;
	}
	
	/**
	 * Deletes the announcement first, then its permission rows; an empty argument list does
	 * nothing.
	 */
	public void deleteNews(String... ids){
		for(String id : ids){
			delete(id);
			newsRights.deleteByNewId(id);
		}
	}
}
