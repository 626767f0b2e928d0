/*
 * Organization record: the shared tree columns of PartyEntityTbl plus the comma-separated ids of
 * related roles.
 */
package com.lc.ibps.org.party.persistence.entity;


/**
 * 组织：relRoles 为关联角色 id，以逗号分隔。
 */
public class PartyOrgPo extends PartyEntityTbl {
	private static final long serialVersionUID = 1L;

	protected String relRoles;

	public String getRelRoles() {
		return relRoles;
	}

	public void setRelRoles(String relRoles) {
		this.relRoles = relRoles;
	}
}
