/*
 * Basic parameter data types, each carrying the lowercase string code that getCode returns.
 */
package com.lc.ibps.api.base.constants;

/**
 * 参数的基本数据类型。
 */
public enum DataTypeEnum {
	STRING("string"), INT("int"), LONG("long"), DOUBLE("double"), BOOLEAN("boolean"), DATE("date");

	private final String code;

	DataTypeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
