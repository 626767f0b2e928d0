/*
 * Finds role ids for a system and looks up by role id, returning strings.
 */
package com.lc.ibps.api.org.service;

public interface IRoleSystemQueryService {

	String findRoleIDsBySysId(String systemId);

	String getByRoleId(String roleId);
}
