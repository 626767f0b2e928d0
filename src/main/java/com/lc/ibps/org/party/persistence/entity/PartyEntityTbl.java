/*
 * Base for organization, position and role records. It holds the tree columns they share, so
 * PartyOrgPo, PartyPositionPo and PartyRolePo all read one alias field, each under its own
 * accessor name.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者实体的公共列：类型、别名、名称、上级、路径（各层 id 以点连接，含自身）、层次、序号。
 */
public class PartyEntityTbl extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String partyType;
	/**
	 * Shared by getPosAlias in PartyPositionPo and getRoleAlias in PartyRolePo; setting through
	 * either one changes this same field.
	 */
	protected String alias;
	protected String name;
	protected String parentId;
	protected String path;
	/**
	 * Boxed Integers, so depth and sn can be null when unset; unboxing them without a check throws
	 * NullPointerException.
	 */
	protected Integer depth;
	protected Integer sn;
	protected String tenantId;

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
