/*
 * Read repository for rights definitions built on AbstractRepository: it supplies the PO class,
 * the query DAO and the cache name, and the base class works from these three answers.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class RightsDefRepositoryImpl extends AbstractRepository<String, RightsDefPo, AbstractDomain<String, RightsDefPo>> implements RightsDefRepository {

	@Resource
	@Lazy
	private RightsDefQueryDao rightsDefQueryDao;

	@Override
	public Class<RightsDefPo> getPoClass() {
		return RightsDefPo.class;
	}

	@Override
	protected IQueryDao<String, RightsDefPo> getQueryDao() {
		return rightsDefQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The same cache name as the rights configuration and message template repositories, so
		// all three name one shared cache.
		return "ibps.sys";
	}
}
