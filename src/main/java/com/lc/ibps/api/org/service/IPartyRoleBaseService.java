/*
 * Saves roles from JSON, returning a string, removes roles, and adds or removes users; addUser
 * takes the user ids first, while removeUser takes the role id first.
 */
package com.lc.ibps.api.org.service;

public interface IPartyRoleBaseService {

	String save(String jsonData);

	void remove(String[] ids);

	void addUser(String[] userIds, String roleId);

	void removeUser(String roleId, String[] userIds);
}
