/*
 * Queries user security settings by filter or id, and fetches the default one, as strings.
 */
package com.lc.ibps.api.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

public interface IUserSecurityQueryService {

	String query(QueryFilter queryFilter);

	String get(String id);

	String getDefaultUserSecurity();
}
