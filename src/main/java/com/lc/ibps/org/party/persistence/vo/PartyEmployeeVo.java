/*
 * Lightweight employee summary. PartyEmployeeRepositoryImpl.loadEmployees copies the id, name and
 * account from each employee, and sets groupID to the group id the caller passed rather than to
 * the employee's own group.
 */
package com.lc.ibps.org.party.persistence.vo;

import java.io.Serializable;

/**
 * 员工的简要信息及其所在组织。
 */
public class PartyEmployeeVo implements Serializable {
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String name;
	protected String account;
	protected String groupID;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
}
