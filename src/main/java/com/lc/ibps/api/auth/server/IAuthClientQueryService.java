/*
 * Read-only client lookups by id, by client id, by client id with secret, or by a query filter;
 * each returns its result as a JSON string.
 */
package com.lc.ibps.api.auth.server;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * 第三方客户端的查询，结果为 JSON。
 */
public interface IAuthClientQueryService {

	String get(String id);

	String getByClientId(String clientId);

	String getByClientIdSecret(String clientId, String clientSecret);

	String query(QueryFilter filter);
}
