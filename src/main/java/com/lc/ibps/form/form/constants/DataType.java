/*
 * Form data types, each carrying the lowercase key returned by key().
 */
package com.lc.ibps.form.form.constants;

/**
 * 表单数据类型。
 */
public enum DataType {
	OBJECT("object"), ARRAY("array"), VOID("void");

	private final String key;

	DataType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
