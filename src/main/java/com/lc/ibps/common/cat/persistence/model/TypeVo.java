/*
 * Adds parentName to a type row, alongside the parentId it inherits from TypePo.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.TypePo;

/**
 * 编辑中的类型，带上级名称。
 */
public class TypeVo extends TypePo {
	private static final long serialVersionUID = 1L;

	protected String parentName;

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
}
