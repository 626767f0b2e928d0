/*
 * Grant lookups by id, by filter or in full all return strings, as does the permission check.
 */
package com.lc.ibps.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * 接口授权的查询与权限判断。
 */
public interface AuthApiGrantQueryService {

	String get(String id);

	String query(QueryFilter filter);

	String findAll();

	/**
	 * 客户端对应用的接口 apiUri 是否有生效的授权："true" 或 "false"。
	 */
	String isPermitted(String clientId, String appKey, String apiUri);
}
