/*
 * Repository for favorites that runs named statements on the favorites query DAO and passes the
 * rows through transferPo. It shares the "ibps.res" cache name with the resource domains.
 */
package com.lc.ibps.org.app.repository.impl;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;

@Repository
public class AppResFavoritesRepositoryImpl extends AbstractRepository<String, AppResFavoritesPo, AppResFavorites> implements AppResFavoritesRepository {

	@Resource
	@Lazy
	private AppResFavoritesQueryDao appResFavoritesQueryDao;

	@Override
	public Class<AppResFavoritesPo> getPoClass() {
		return AppResFavoritesPo.class;
	}

	@Override
	protected IQueryDao<String, AppResFavoritesPo> getQueryDao() {
		return appResFavoritesQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	public AppResFavoritesPo getLastByCreateBy(String currentUserId) {
		// Runs getLastIdByCreateBy with the user id as the only parameter, then passes the row to
		// transferPo.
		return transferPo(appResFavoritesQueryDao.getByKey("getLastIdByCreateBy", currentUserId));
	}

	@Override
	public AppResFavoritesPo getByResIdCreateBy(Map<String, Object> map) {
		// The map must carry the keys this statement reads, per the interface: currentUserId and
		// resId.
		return transferPo(appResFavoritesQueryDao.getByKey("getIdByResIdCreateBy", map));
	}

	@Override
	public List<AppResFavoritesPo> findLeftRight(String sqlKey, String idsSqlKey, Map<String, Object> map) {
		// Passes both keys to the base findByKey: a statement for the rows and one that selects
		// only their ids.
		return findByKey(sqlKey, idsSqlKey, map);
	}
}
