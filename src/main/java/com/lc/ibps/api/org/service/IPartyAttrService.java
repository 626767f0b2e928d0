/*
 * Saves attributes from JSON and deletes them, given either an id array or a single String.
 */
package com.lc.ibps.api.org.service;

public interface IPartyAttrService {

	void save(String jsonData);

	void deleteByIds(String[] ids);

	void deleteByIds(String ids);
}
