/*
 * Data types allowed for extended attributes, each with the lowercase value that getValue returns.
 */
package com.lc.ibps.api.org.constant;

/**
 * 扩展属性数据类型。
 */
public enum PartyAttrDataType {
	STRING("string"),
	INT("int"),
	DOUBLE("double"),
	DATE("date"),
	BOOLEAN("boolean"),
	OPTION("option");

	private final String value;

	PartyAttrDataType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
