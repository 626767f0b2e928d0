/*
 * One row linking a user to a role. PartyUserRoleDao deletes these rows by user, or by user and
 * role together, and PartyUserRoleQueryDao reads them the same ways.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户角色关系。
 */
public class PartyUserRolePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userID;
	protected String roleID;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}
}
