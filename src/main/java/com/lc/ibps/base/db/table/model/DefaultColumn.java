package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 列的默认实现。
 */
public class DefaultColumn implements Column {

	private final String name;
	private final String fieldName;
	private final String comment;
	private final boolean required;

	public DefaultColumn(String name, String fieldName, String comment) {
		this(name, fieldName, comment, false);
	}

	public DefaultColumn(String name, String fieldName, String comment, boolean required) {
		this.name = name;
		this.fieldName = fieldName;
		this.comment = comment;
		this.required = required;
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

	public boolean isRequired() {
		return required;
	}
}
