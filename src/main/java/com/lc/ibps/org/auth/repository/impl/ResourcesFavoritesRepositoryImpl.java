/*
 * Implements the resource-favorites repository on the shared AbstractRepository base. The base
 * gets its query DAO and PO class through the overridden getters. The lookup methods call named
 * query keys on the DAO and pass single results through transferPo. findLeftRight forwards to the
 * inherited findByKey.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.ResourcesFavorites;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;
import com.lc.ibps.org.auth.repository.ResourcesFavoritesRepository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：资源收藏夹管理 处理实现类
 * </pre>
 */
@Repository
public class ResourcesFavoritesRepositoryImpl extends AbstractRepository<String,ResourcesFavoritesPo,ResourcesFavorites> implements ResourcesFavoritesRepository {
	
	/**
	 * Injected lazily; it backs getQueryDao and all the named-key lookups below.
	 */
	@Resource
	@Lazy
	private ResourcesFavoritesQueryDao resourcesFavoritesQueryDao;
	
	@Override
	protected IQueryDao<String, ResourcesFavoritesPo> getQueryDao() {
		return resourcesFavoritesQueryDao;
	}

	@Override
	public Class<ResourcesFavoritesPo> getPoClass() {
		return ResourcesFavoritesPo.class;
	}
	
	/**
	 * 返回缓存名
	 */
	@Override
	public String getInternalCacheName() {
		// The base repository uses this fixed name as its cache name.
		return "ibps.res";
	}

	/**
	 * 根据当前用户获取最新的一条资源
	 */
	@Override
	public ResourcesFavoritesPo getLastByCreateBy(String currentUserId) {
		// Runs the "getLastIdByCreateBy" query with the user id; transferPo then converts the raw
		// result to a ResourcesFavoritesPo.
		return transferPo(this.resourcesFavoritesQueryDao.getByKey("getLastIdByCreateBy", currentUserId));
	}
	/**
	 *根据当前用户获取相关的资源、创建人
	 */
	@Override
	public ResourcesFavoritesPo getByResIdCreateBy(Map<String, Object> map) {
		// The map supplies the named parameters of the "getIdByResIdCreateBy" query.
		return transferPo(this.resourcesFavoritesQueryDao.getByKey("getIdByResIdCreateBy", map));
	}

	@Override
	public List<ResourcesFavoritesPo> findLeftRight(String sqlKey, String idsSqlKey, Map<String, Object> map) {
		// Passes both statement keys and the parameter map unchanged to the inherited findByKey.
		return this.findByKey(sqlKey, idsSqlKey, map);
	}
	
	
    

}
