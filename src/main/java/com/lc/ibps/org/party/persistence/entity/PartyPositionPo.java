/*
 * Position record over the shared tree columns. It adds the owning organization id, related role
 * ids, a level id and a read-only organization name. The position alias is the inherited alias
 * field under another name.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * 岗位：orgID 为所属组织，relRoles 为关联角色 id，以逗号分隔；orgName 为读取时带出的组织名称。
 */
public class PartyPositionPo extends PartyEntityTbl {
	private static final long serialVersionUID = 1L;

	protected String orgID;
	protected String relRoles;
	protected String levelId;
	protected String orgName;

	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	public String getRelRoles() {
		return relRoles;
	}

	public void setRelRoles(String relRoles) {
		this.relRoles = relRoles;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * Reads and writes the inherited alias field; PartyPositionValidator requires this value to be
	 * non-empty.
	 */
	public String getPosAlias() {
		return alias;
	}

	public void setPosAlias(String posAlias) {
		this.alias = posAlias;
	}

	/**
	 * Parses one JSON object into a position through JacksonUtil.getDTO.
	 */
	public static PartyPositionPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyPositionPo.class);
	}
}
