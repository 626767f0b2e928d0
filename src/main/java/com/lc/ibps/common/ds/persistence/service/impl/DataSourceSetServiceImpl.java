/*
 * Spring service, registered under the bean name dataSourceSetService, that passes both lookups
 * straight to the query DAO with no caching, checks or changes to the result.
 */
package com.lc.ibps.common.ds.persistence.service.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.common.ds.persistence.dao.DataSourceQueryDao;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;
import com.lc.ibps.common.ds.persistence.service.DataSourceSetService;

@Service("dataSourceSetService")
public class DataSourceSetServiceImpl implements DataSourceSetService {

	@Resource
	private DataSourceQueryDao dataSourceQueryDao;

	@Override
	public DataSourcePo getByAlias(String alias) {
		return dataSourceQueryDao.getByAlias(alias);
	}

	@Override
	public List<DataSourcePo> query(QueryFilter queryFilter) {
		return dataSourceQueryDao.query(queryFilter);
	}
}
