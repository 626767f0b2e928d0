/*
 * Repository for log modules that supplies AbstractRepository with the entity class, the query DAO
 * and the cache region, and adds a lookup by alias that LogUtils calls once for each segment of a
 * module key.
 */
package com.lc.ibps.common.log.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.log.domain.LogModule;
import com.lc.ibps.common.log.persistence.dao.LogModuleQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;
import com.lc.ibps.common.log.repository.LogModuleRepository;

@Repository
public class LogModuleRepositoryImpl extends AbstractRepository<String, LogModulePo, LogModule> implements LogModuleRepository {

	@Resource
	@Lazy
	private LogModuleQueryDao logModuleQueryDao;

	@Override
	public Class<LogModulePo> getPoClass() {
		return LogModulePo.class;
	}

	@Override
	protected IQueryDao<String, LogModulePo> getQueryDao() {
		return logModuleQueryDao;
	}

	/**
	 * 与领域对象 LogModule 清除的缓存区相同。
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public LogModulePo getByAlias(String alias) {
		// Passes the DAO result through the base class's transferPo before returning it.
		return transferPo(logModuleQueryDao.getByAlias(alias));
	}
}
