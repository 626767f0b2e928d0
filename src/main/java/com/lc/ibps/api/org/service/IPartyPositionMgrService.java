/*
 * Position maintenance: create, update, save and delete positions; attach or detach employees,
 * roles, an org and a manager; and move a position to a destination.
 */
package com.lc.ibps.api.org.service;

public interface IPartyPositionMgrService {

	void createPosition(String json);

	void updatePosition(String json);

	void addEmployee2Position(String posId, String users);

	void addRole2Position(String posId, String roles);

	void modifyRole(String posId, String roles);

	void addOrg4Position(String posId, String orgId);

	/**
	 * The overloads differ in shape: addOrg links one org to many positions, and removeOrg
	 * detaches either one position id or an array of them.
	 */
	void addOrg(String orgId,String[] posIds);

	void addManager4Position(String posId, String userId);

	void removeEmployee4Position(String posId, String users);

	void removeRole4Position(String posId, String roles);

	void removeOrg4Position(String posId, String orgId);

	void removeOrg(String posId);

	void removeOrg(String[] posIds);

	void removeManager4Position(String posId, String userId);

	void save(String json);

	void deleteByIds(String[] ids);

	void move(String id, String destId);

	void moveAndMoveAsc(String id, String destinationId);
}
