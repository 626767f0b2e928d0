/*
 * Holds the stored columns of one dictionary item, keyed by AbstractPo's String id. parentId
 * points either to another item or, for a top item, to the type itself, so a top item's parentId
 * equals its typeId. key needs to be unique only within one typeId.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据字典表的列：同一类型下 key 唯一，顶级项的 parentId 为类型 id。
 */
public class DictionaryTbl extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String typeId;
	protected String key;
	protected String name;
	protected String parentId;
	protected Integer sn;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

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

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
}
