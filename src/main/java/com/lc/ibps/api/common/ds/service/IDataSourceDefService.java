/*
 * Data source definition lookups. Unlike the two alias methods, query returns typed models rather
 * than strings, filtered by a QueryFilter.
 */
package com.lc.ibps.api.common.ds.service;

import java.util.List;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.ds.model.DataSourceModel;

/**
 * 数据源定义服务。
 */
public interface IDataSourceDefService {

	/**
	 * 启用的数据源定义的别名，没有时为空串。
	 */
	String getDefDsAlias();

	/**
	 * 别名所指数据源的名称，没有时为空串。
	 */
	String getDsName(String alias);

	List<DataSourceModel> query(QueryFilter queryFilter);
}
