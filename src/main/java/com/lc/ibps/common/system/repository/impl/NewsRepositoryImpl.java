/*
 * Repository for news records that plugs NewsQueryDao into AbstractRepository under the shared
 * "ibps.sys" cache name. Most lookups pass one named parameter (depId, userId or curDate) to the
 * inherited findByKey with a row key and an id key. The paged search instead builds a
 * DefaultQueryFilter from a caller-supplied map and runs it through queryByKey.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.News;
import com.lc.ibps.common.system.persistence.dao.NewsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsPo;
import com.lc.ibps.common.system.repository.NewsRepository;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：新闻表表 仓库接口实现类
 * </pre>
 */
@Repository
public class NewsRepositoryImpl extends AbstractRepository<String, NewsPo, News> implements NewsRepository {

	@Resource
	@Lazy
	private NewsQueryDao newsQueryDao;

	@Override
	public Class<NewsPo> getPoClass() {
		return NewsPo.class;
	}

	@Override
	protected IQueryDao<String, NewsPo> getQueryDao() {
		return newsQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
	
	@Override
	public List<NewsPo> getListByOrg(String depId) {
		return this.findByKey("getListByOrg", "getIdListByOrg",b().a("depId", depId).p());
	}

	/**
	 * 根据groupMap和page查询新闻
	 *
	 * @param groupMap
	 * @param page
	 * @return
	 */
	@Override
	public List<NewsPo> findByIdAndPublic(Map<String, String> groupMap, Page page) {
		// Each map entry becomes one param filter named by its key, so groupMap must not be null.
		// For example, a map {"a":"1"} adds one filter a=1, and an empty map leaves only the page
		// on the filter.
		DefaultQueryFilter queryFilter = new DefaultQueryFilter();
		for (Map.Entry<String, String> entry : groupMap.entrySet()) {
			queryFilter.addParamsFilter(entry.getKey(), entry.getValue());
		}
		// The page is passed through unchanged, so a null page reaches queryByKey as null.
		queryFilter.setPage(page);
		return queryByKey("findByIdAndPublic", "findIdsByIdAndPublic", queryFilter);
	}

	/**
	 * 根据用户排除公共类型的新闻
	 *
	 * @param currentUserId
	 * @return
	 */
	@Override
	public List<NewsPo> findNotPublicNewsOutOfUser(String currentUserId) {
		// The caller's id goes in under the name userId, the only parameter.
		return this.findByKey("findNotPublicNewsOutOfUser", "findIdsNotPublicNewsOutOfUser", b().a("userId", currentUserId).p());
	}

	/**
	 * 根据日期获取的
	 *
	 * @param date
	 * @return
	 */
	@Override
	public List<NewsPo> findByExpired(Date date) {
		// The date goes in as curDate, the only parameter.
		return this.findByKey("findByExpired", "findIdsByExpired", b().a("curDate", date).p());
	}

}
