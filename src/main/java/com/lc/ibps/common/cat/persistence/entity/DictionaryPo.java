/*
 * Adds typeKey to the columns of DictionaryTbl; DictionaryVo builds its tree nodes on this class.
 */
package com.lc.ibps.common.cat.persistence.entity;

/**
 * 数据字典项；typeKey 为所属类型的 key（联表读出）。
 */
public class DictionaryPo extends DictionaryTbl {
	private static final long serialVersionUID = 1L;

	protected String typeKey;

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}
}
