package com.lc.ibps.common.system.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.News;
import com.lc.ibps.common.system.persistence.entity.NewsPo;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 新闻表 仓库接口
 */
public interface NewsRepository extends IRepository<String, NewsPo, News> {

	/**
	 * 发布到某组织的新闻
	 */
	List<NewsPo> getListByOrg(String depId);

	/**
	 * 公开的或 groupMap 的 newsIds（逗号分隔）中的未过期新闻
	 */
	List<NewsPo> findByIdAndPublic(Map<String, String> groupMap, Page page);

	/**
	 * 用户发布的非公开新闻
	 */
	List<NewsPo> findNotPublicNewsOutOfUser(String currentUserId);

	/**
	 * 到 date 已过期而未标记的新闻
	 */
	List<NewsPo> findByExpired(Date date);
}
