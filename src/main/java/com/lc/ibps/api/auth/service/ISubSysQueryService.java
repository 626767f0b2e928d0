/*
 * Read-side contract for subsystems, returning strings: all of them, filtered, a root by id, one
 * by id or alias, a filtered parent list, and those available to an account, with a super-user
 * flag.
 */
package com.lc.ibps.api.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

public interface ISubSysQueryService {

	String findAll();

	String query(QueryFilter queryFilter);

	String getRoot(String rootId);

	String get(String id);

	String getByAlias(String alias);

	String getFilterParent(String sysstr);

	String getSubsystemListByUser(Boolean isSuper, String account);
}
