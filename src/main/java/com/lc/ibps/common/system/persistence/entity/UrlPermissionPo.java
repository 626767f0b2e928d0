/*
 * Named URL permission with a string enable flag that UrlPermissionQueryDao.getAllByEnable
 * matches; its rules point back to it by permId.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * URL 权限。
 */
public class UrlPermissionPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String enable;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}
}
