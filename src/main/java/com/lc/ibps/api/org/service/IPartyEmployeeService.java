/*
 * Employee lookups. getById returns the typed PartyEmployee, and every other method returns a JSON
 * string. The string methods cover single employees with or without org data, filtered queries
 * (with org, without org, org managers, superiors, unders, per position), all employees, one org's
 * employees, and a user's unders or superiors.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.api.base.query.QueryFilter;

public interface IPartyEmployeeService {

	PartyEmployee getById(String id);

	String getByIdJson(String id);

	String getWithOrgJson(String id);

	String queryWithOrgJson(QueryFilter queryFilter);

	String queryWoutOrgJson(QueryFilter queryFilter);

	String queryOrgManagerJson(QueryFilter queryFilter);

	String querySuperiorJson(QueryFilter queryFilter);

	String queryUnderJson(QueryFilter queryFilter);

	String findByOrgIdJson(String orgId);

	String queryWithOrgForPosJson(QueryFilter queryFilter);

	String queryJson(QueryFilter queryFilter);

	String findAllJson();

	String findUndersJson(String userId);

	String findSuperiorsJson(String userId);
}
