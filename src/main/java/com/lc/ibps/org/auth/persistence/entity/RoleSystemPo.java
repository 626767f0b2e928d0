/*
 * Plain data carrier for a role-system link, holding both ids plus the system's name and alias.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色可用的系统。
 */
public class RoleSystemPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String roleId;
	protected String systemId;
	/**
	 * systemName and systemAlias are display fields beside the two ids; nothing in this class
	 * keeps them in step with the subsystem record.
	 */
	protected String systemName;
	protected String systemAlias;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getSystemAlias() {
		return systemAlias;
	}

	public void setSystemAlias(String systemAlias) {
		this.systemAlias = systemAlias;
	}
}
