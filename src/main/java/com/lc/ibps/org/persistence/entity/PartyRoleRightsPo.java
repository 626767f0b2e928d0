/*
 * Persistent row for a role's data permission: it ties a role to one rights entry, with a type
 * field alongside.
 */
package com.lc.ibps.org.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色的数据权限。
 */
public class PartyRoleRightsPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the role that holds the permission.
	 */
	protected String roleId;
	protected String type;
	/**
	 * Id of the granted rights entry; type is stored next to it as a plain string.
	 */
	protected String rightsId;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRightsId() {
		return rightsId;
	}

	public void setRightsId(String rightsId) {
		this.rightsId = rightsId;
	}
}
