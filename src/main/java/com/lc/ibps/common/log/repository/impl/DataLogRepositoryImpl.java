/*
 * Repository for data log rows that supplies AbstractRepository with the entity class, the query
 * DAO and an Elasticsearch index name, and adds no methods of its own.
 */
package com.lc.ibps.common.log.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.log.domain.DataLog;
import com.lc.ibps.common.log.persistence.dao.DataLogQueryDao;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;
import com.lc.ibps.common.log.repository.DataLogRepository;

@Repository
public class DataLogRepositoryImpl extends AbstractRepository<String, DataLogPo, DataLog> implements DataLogRepository {

	@Resource
	@Lazy
	private DataLogQueryDao dataLogQueryDao;

	@Override
	public Class<DataLogPo> getPoClass() {
		return DataLogPo.class;
	}

	@Override
	protected IQueryDao<String, DataLogPo> getQueryDao() {
		return dataLogQueryDao;
	}

	@Override
	public String getInternalElasticsearchIndex() {
		// A different index from the ibps_log that LogRepositoryImpl returns.
		return "ibps_log_data";
	}
}
