/*
 * Role record over the shared tree columns, adding the id of the subsystem the role belongs to.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * 角色：subSystemId 为所属子系统。
 */
public class PartyRolePo extends PartyEntityTbl {
	private static final long serialVersionUID = 1L;

	protected String subSystemId;

	public String getSubSystemId() {
		return subSystemId;
	}

	public void setSubSystemId(String subSystemId) {
		this.subSystemId = subSystemId;
	}

	/**
	 * Same storage as the inherited alias; DefaultPartyRoleRepository declares a lookup by this
	 * value.
	 */
	public String getRoleAlias() {
		return alias;
	}

	public void setRoleAlias(String roleAlias) {
		this.alias = roleAlias;
	}

	/**
	 * Parses one JSON object into a role through JacksonUtil.getDTO.
	 */
	public static PartyRolePo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyRolePo.class);
	}
}
