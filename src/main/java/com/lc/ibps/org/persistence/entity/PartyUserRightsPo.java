/*
 * Persistent row for a user's data permission: it ties a user to one rights entry, with a type
 * field alongside.
 */
package com.lc.ibps.org.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户的数据权限。
 */
public class PartyUserRightsPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the user that holds the permission.
	 */
	protected String userId;
	protected String type;
	/**
	 * Id of the granted rights entry; type is stored next to it as a plain string.
	 */
	protected String rightsId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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
