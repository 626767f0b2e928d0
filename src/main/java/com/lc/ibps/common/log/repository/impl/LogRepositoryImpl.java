/*
 * Repository for system log rows that supplies AbstractRepository with the entity class, the query
 * DAO and an Elasticsearch index name, and adds no methods of its own.
 */
package com.lc.ibps.common.log.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.log.domain.Log;
import com.lc.ibps.common.log.persistence.dao.LogQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogPo;
import com.lc.ibps.common.log.repository.LogRepository;

@Repository
public class LogRepositoryImpl extends AbstractRepository<String, LogPo, Log> implements LogRepository {

	@Resource
	@Lazy
	private LogQueryDao logQueryDao;

	@Override
	public Class<LogPo> getPoClass() {
		return LogPo.class;
	}

	@Override
	protected IQueryDao<String, LogPo> getQueryDao() {
		return logQueryDao;
	}

	@Override
	public String getInternalElasticsearchIndex() {
		// A different index from the ibps_log_data that DataLogRepositoryImpl returns.
		return "ibps_log";
	}
}
