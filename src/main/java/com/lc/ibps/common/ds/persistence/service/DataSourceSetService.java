/*
 * Read-only contract over data source records: a single record by alias, or a filtered list.
 */
package com.lc.ibps.common.ds.persistence.service;

import java.util.List;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;

/**
 * 数据源（程序数据库中的记录）。
 */
public interface DataSourceSetService {

	DataSourcePo getByAlias(String alias);

	List<DataSourcePo> query(QueryFilter queryFilter);
}
