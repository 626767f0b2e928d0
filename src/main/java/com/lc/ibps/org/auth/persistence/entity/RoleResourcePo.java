/*
 * Plain data carrier for one grant that links a role to a resource within a system.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色在一个系统中被授予的资源。
 */
public class RoleResourcePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String roleId;
	protected String resId;
	protected String systemId;

	/**
	 * The no-argument constructor exists beside the three-field one, so an instance can still be
	 * built empty and filled through setters.
	 */
	public RoleResourcePo() {
	}

	/**
	 * Argument order is role, resource, system; all three are Strings, so swapped arguments still
	 * compile.
	 */
	public RoleResourcePo(String roleId, String resId, String systemId) {
		this.roleId = roleId;
		this.resId = resId;
		this.systemId = systemId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}
}
