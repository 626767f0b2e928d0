package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.NewsRights;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

import java.util.List;
import java.util.Set;

/**
 * Read side of the news rights store: lookups by department, by department path and by news id,
 * plus the set of news ids an organization may read.
 */
public interface NewsRightsRepository extends IRepository<String, NewsRightsPo, NewsRights> {
	/**
	 *  根据组织获得
	 * */
	List<NewsRightsPo> findByDeptId(String deptId);
	//新闻获取是否多包含子组织
	List<NewsRightsPo> findByDeptId(String path, boolean containsChild);

	/**
	 * 获取用户能阅读的新闻
	 *
	 * @param orgId
	 * @return
	 */
	List<String> getNewsIdList(String orgId);

	/**
	 * 获取用户能阅读的新闻字符串
	 *
	 * @param orgId
	 * @return
	 */
	String getNewsIdStr(String orgId);

	/**
	 * 获取新闻
	 *
	 * @param path
	 * @return
	 */
	Set<String> getNewsIdsByDeptIds(String path);

	/**
	 * 根据新闻Id查询
	 * @param newsId
	 * @return
	 */
	List<NewsRightsPo> findByNewsId(String newsId);
}
