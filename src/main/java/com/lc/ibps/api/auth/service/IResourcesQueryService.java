/*
 * Read-side contract for resources that returns strings, looked up by filter, id, parent within a
 * system, URL or user; loadXml declares a checked Exception that callers must handle.
 */
package com.lc.ibps.api.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

public interface IResourcesQueryService {

	String query(QueryFilter queryFilter);

	String get(String id);

	String getParentResourcesByParentId(String systemId, String parentId);

	String getByUrl(String url);

	String findUrlSetByUserId(String userId, boolean isSuper);

	String loadXml(String systemId, String id) throws Exception;
}
