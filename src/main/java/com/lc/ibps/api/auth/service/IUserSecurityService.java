/*
 * Saves, deletes, marks as default, and sets the use flag of user security settings.
 */
package com.lc.ibps.api.auth.service;

public interface IUserSecurityService {

	void save(String jsonData);

	void deleteByIds(String[] ids);

	void setDefault(String id);

	void setUse(String id, String use);
}
