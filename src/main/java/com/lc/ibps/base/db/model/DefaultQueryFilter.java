/*
 * Collects what a mapper needs to build a filtered query: a list of condition maps, a parameter
 * map keyed by name, and a page. The DAO reads all three when it runs the query, and the page
 * defaults to page 1 with 10 rows.
 */
package com.lc.ibps.base.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;

/**
 * 默认查询过滤器。条件以 (column, op, value) 交给 mapper，列与运算符来自代码，值作参数绑定。
 */
public class DefaultQueryFilter implements QueryFilter, Serializable {
	private static final long serialVersionUID = 1L;

	private final List<Map<String, Object>> conditions = new ArrayList<>();
	/**
	 * Parameters keep their insertion order, and a repeated key overwrites the earlier value.
	 */
	private final Map<String, Object> params = new LinkedHashMap<>();
	private Page page = new DefaultPage();

	@Override
	public void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op) {
		Map<String, Object> condition = new HashMap<>();
		condition.put("column", column);
		condition.put("op", op.op());
		// The condition holds the real value, while the parameter map stores the plain value under
		// the column name, so the two may differ.
		condition.put("value", realValue);
		conditions.add(condition);
		params.put(column, value);
	}

	@Override
	public void addParamsFilter(String key, Object value) {
		params.put(key, value);
	}

	@Override
	public void addParamsFilter(Map<String, Object> params) {
		if (params != null) {
			this.params.putAll(params);
		}
	}

	@Override
	public Map<String, Object> getParams() {
		return params;
	}

	@Override
	public List<Map<String, Object>> getConditions() {
		return conditions;
	}

	@Override
	public Page getPage() {
		return page;
	}

	@Override
	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	public void setPageLimitOne() {
		// A page of size 1 returns at most one row, and it is the first.
		this.page = new DefaultPage(1, 1);
	}
}
