/*
 * Read repository for rights configurations built on AbstractRepository: it supplies the PO class,
 * the query DAO and the cache name, and the base class works from these three answers.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class RightsConfigRepositoryImpl extends AbstractRepository<String, RightsConfigPo, AbstractDomain<String, RightsConfigPo>> implements RightsConfigRepository {

	@Resource
	@Lazy
	private RightsConfigQueryDao rightsConfigQueryDao;

	@Override
	public Class<RightsConfigPo> getPoClass() {
		return RightsConfigPo.class;
	}

	@Override
	protected IQueryDao<String, RightsConfigPo> getQueryDao() {
		return rightsConfigQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The message template and rights definition repositories return this same name, so all
		// three name one shared cache.
		return "ibps.sys";
	}
}
