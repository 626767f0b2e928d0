/*
 * Role record extended with the alias of its subsystem, kept next to the subsystem id inherited
 * from PartyRolePo.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

/**
 * 角色定义，带所属子系统别名。
 */
public class DefaultPartyRolePo extends PartyRolePo {
	private static final long serialVersionUID = 1L;

	protected String subSystemAlias;

	public String getSubSystemAlias() {
		return subSystemAlias;
	}

	public void setSubSystemAlias(String subSystemAlias) {
		this.subSystemAlias = subSystemAlias;
	}

	/**
	 * Parses a JSON array into a list of these role objects through JacksonUtil.getDTOList.
	 */
	public static List<DefaultPartyRolePo> fromJsonArrayString(String json) {
		return JacksonUtil.getDTOList(json, DefaultPartyRolePo.class);
	}
}
