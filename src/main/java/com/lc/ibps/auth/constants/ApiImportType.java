/*
 * Import modes for APIs, stored as "cover" or "add".
 */
package com.lc.ibps.auth.constants;

/**
 * 接口导入方式：覆盖（先删应用及其接口）、追加（只加新接口）。
 */
public enum ApiImportType {
	COVER("cover"),
	ADD("add");

	private final String value;

	ApiImportType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
