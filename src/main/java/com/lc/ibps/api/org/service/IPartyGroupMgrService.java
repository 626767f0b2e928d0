/*
 * Group maintenance from JSON: save, create, update, delete, cascade delete by an id array, and
 * adding employees to or removing them from a group.
 */
package com.lc.ibps.api.org.service;

public interface IPartyGroupMgrService {

	void save(String json);

	void createGroup(String json);

	void updateGroup(String json);

	void deleteGroup(String ids);

	void deleteByIdsCascade(String[] ids);

	void addEmployee2Group(String id, String users);

	void removeEmployee4Group(String id, String users);
}
