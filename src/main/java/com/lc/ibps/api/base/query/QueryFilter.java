/*
 * Bundles column conditions, extra named parameters and paging into one object. Mapper queries
 * read it through getParams, getConditions and getPage, so every filter must be added before the
 * query runs.
 */
package com.lc.ibps.api.base.query;

import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;

/**
 * 查询过滤器：列条件、参数与分页。
 */
public interface QueryFilter {

	void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op);

	/**
	 * Adds one named parameter; the overload below merges a whole map of them.
	 */
	void addParamsFilter(String key, Object value);

	void addParamsFilter(Map<String, Object> params);

	/**
	 * 列名到值，另含参数；交给 mapper 的参数表。
	 */
	Map<String, Object> getParams();

	/**
	 * 条件，每条为 column、op、value。
	 */
	List<Map<String, Object>> getConditions();

	Page getPage();

	void setPage(Page page);

	void setPageLimitOne();
}
