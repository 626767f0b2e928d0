/*
 * Updates the resources granted to a role within one system, given resource ids.
 */
package com.lc.ibps.api.org.service;

public interface IRoleResourceService {

	void updateResource(String roleId, String systemId, String[] resIds);
}
