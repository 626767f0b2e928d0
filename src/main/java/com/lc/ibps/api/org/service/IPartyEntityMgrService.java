/*
 * Saves party entities from data, deletes them by id, and adds attributes to one entity.
 */
package com.lc.ibps.api.org.service;

public interface IPartyEntityMgrService {

	void save(String data);

	void deleteByIds(String[] ids);

	void addAttr(String id, String data);
}
