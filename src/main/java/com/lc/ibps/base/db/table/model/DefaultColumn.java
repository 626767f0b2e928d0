/*
 * Describes a column with its database name, the matching field name and a comment. All three are
 * fixed when the object is built.
 */
package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 列的默认实现。
 */
public class DefaultColumn implements Column {

	/**
	 * None of the three values is checked, so any of them may be null.
	 */
	private final String name;
	private final String fieldName;
	private final String comment;

	public DefaultColumn(String name, String fieldName, String comment) {
		this.name = name;
		this.fieldName = fieldName;
		this.comment = comment;
	}

	/**
	 * required 是否必填，无人读取。
	 */
	public DefaultColumn(String name, String fieldName, String comment, boolean required) {
		this(name, fieldName, comment);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getFieldName() {
		return fieldName;
	}

	@Override
	public String getComment() {
		return comment;
	}
}
