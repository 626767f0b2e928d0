/*
 * Read access to application resource favorites: a user's latest favorite, a user's favorite for
 * one resource, and left or right lists chosen by the caller's statement keys.
 */
package com.lc.ibps.org.app.repository;

import java.util.List;
import java.util.Map;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

public interface AppResFavoritesRepository extends IRepository<String, AppResFavoritesPo, AppResFavorites> {

	AppResFavoritesPo getLastByCreateBy(String currentUserId);

	/**
	 * map 含 currentUserId 与 resId。
	 */
	AppResFavoritesPo getByResIdCreateBy(Map<String, Object> map);

	/**
	 * 以 sqlKey 查左侧或右侧的收藏，idsSqlKey 为只查主键的语句。
	 */
	List<AppResFavoritesPo> findLeftRight(String sqlKey, String idsSqlKey, Map<String, Object> map);
}
