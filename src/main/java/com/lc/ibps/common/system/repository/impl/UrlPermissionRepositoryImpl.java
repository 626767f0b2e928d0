/*
 * Repository for URL permission records that plugs UrlPermissionQueryDao into AbstractRepository.
 * Its one extra lookup, by the enable flag, calls the DAO directly instead of going through the
 * inherited findByKey used by other repositories here.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.UrlPermission;
import com.lc.ibps.common.system.persistence.dao.UrlPermissionQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlPermissionPo;
import com.lc.ibps.common.system.repository.UrlPermissionRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：url权限表 仓库接口实现类
 * </pre>
 */
@Repository
public class UrlPermissionRepositoryImpl extends AbstractRepository<String, UrlPermissionPo, UrlPermission> implements UrlPermissionRepository {

	@Resource
	@Lazy
	private UrlPermissionQueryDao urlPermissionQueryDao;

	@Override
	public Class<UrlPermissionPo> getPoClass() {
		return UrlPermissionPo.class;
	}

	@Override
	protected IQueryDao<String, UrlPermissionPo> getQueryDao() {
		return urlPermissionQueryDao;
	}
	
	@Override
	public List<UrlPermissionPo> getAllByEnable(String enable) {
		// The enable value goes to the DAO as given; nothing here checks or converts it.
		return this.urlPermissionQueryDao.getAllByEnable(enable);
	}
}
