/*
 * Holds one area row on top of AbstractPo's String id, with key, name, parent link, type id and
 * sn. AreaVo builds its tree nodes on this class.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 地理区域：下级以上级的 key 为 parentId，顶级的 parentId 为 "0"。
 */
public class AreaPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Children store this key, not the row id, in their parentId, so changing an area's key also
	 * requires updating its children.
	 */
	protected String key;
	protected String name;
	protected String parentId;
	protected String typeId;
	protected Integer sn;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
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

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
}
