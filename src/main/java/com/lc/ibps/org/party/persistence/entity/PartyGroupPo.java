/*
 * User group record implementing the PartyGroup model, with a name, an alias and an optional list
 * of member employees.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.PartyGroup;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.List;

/**
 * 用户分组：users 为级联读取时带出的组内员工。
 */
public class PartyGroupPo extends AbstractPo<String> implements PartyGroup {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String groupAlias;
	/**
	 * Stays null unless the loader sets it or the JSON given to fromJsonString contains it.
	 */
	protected List<PartyEmployeePo> users;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupAlias() {
		return groupAlias;
	}

	public void setGroupAlias(String groupAlias) {
		this.groupAlias = groupAlias;
	}

	public List<PartyEmployeePo> getUsers() {
		return users;
	}

	public void setUsers(List<PartyEmployeePo> users) {
		this.users = users;
	}

	/**
	 * Parses one JSON object into a group through JacksonUtil.getDTO.
	 */
	public static PartyGroupPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyGroupPo.class);
	}
}
