/*
 * Application lookups by id, by QueryFilter or in full, each returning a string.
 */
package com.lc.ibps.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * 应用的查询，结果为 JSON。
 */
public interface AuthAppQueryService {

	String get(String id);

	String query(QueryFilter filter);

	String findAll();
}
