/*
 * Role queries that return JSON strings: by id, by system (filtered or all), by id lists paged or
 * not, and by user or position, with paged variants for position roles and org roles.
 */
package com.lc.ibps.api.org.service;

import java.util.List;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;

public interface IPartyRoleBaseQueryService {

	String getJson(String id);

	String queryWithSysBySysIdJson(QueryFilter queryFilter);

	String queryWithSysJson();

	String getRoleByIdJson(String roleId);

	/**
	 * Page applies only here; findWithSysByIdsJson takes the same ids unpaged.
	 */
	String queryWithSysByIdsJson(List<String> ids, Page page);

	String findWithSysByIdsJson(List<String> ids);

	String findRoleByUIDJson(String id);

	String findRolesByPosIdJson(String posId);

	String findWoutURoleByUIDJson(String userId);

	String queryPartyRolesByPosIdJson(String posId, Page page);

	String queryPartyRolesByOrgIdJson(String orgId, Page page);
}
