/*
 * Saves a subsystem from JSON, returning a boolean, and deletes subsystems by id with an optional
 * cascade.
 */
package com.lc.ibps.api.auth.service;

public interface ISubSysService {

	boolean save(String jsonData);

	void deleteByIds(String[] ids, boolean cascade);
}
