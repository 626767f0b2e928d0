/*
 * Spring repository for services that plugs ServiceQueryDao into AbstractRepository under the
 * ibps.sys cache name. Key lookup goes to the query DAO, and child lookup runs a mapped statement
 * through the inherited findByKey.
 */
package com.lc.ibps.common.serv.repository.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;

@Repository
public class ServiceRepositoryImpl extends AbstractRepository<String, ServicePo, Service> implements ServiceRepository {

	@Resource
	@Lazy
	private ServiceQueryDao serviceQueryDao;

	@Override
	public Class<ServicePo> getPoClass() {
		return ServicePo.class;
	}

	@Override
	protected IQueryDao<String, ServicePo> getQueryDao() {
		return serviceQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	/**
	 * Delegates to the query DAO's getServiceByKey; no caching step is added here.
	 */
	@Override
	public ServicePo getByKey(String key) {
		return serviceQueryDao.getServiceByKey(key);
	}

	@Override
	public List<ServicePo> findChildrens(String parentId, boolean includeSelf) {
		// Passes parentId and includeSelf to the mapped statement findIdsByParentId, and the
		// results come back through findByKey as ServicePo records.
		return findByKey(null, "findIdsByParentId", b().a("parentId", parentId).a("includeSelf", includeSelf).p());
	}
}
