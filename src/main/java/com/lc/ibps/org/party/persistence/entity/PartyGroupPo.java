package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户分组。
 */
public class PartyGroupPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String groupAlias;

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

	public static PartyGroupPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyGroupPo.class);
	}
}
