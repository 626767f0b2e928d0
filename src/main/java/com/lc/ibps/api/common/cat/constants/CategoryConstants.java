/*
 * Built-in categories, each exposing its stored key through key().
 */
package com.lc.ibps.api.common.cat.constants;

/**
 * 系统内置的分类。
 */
public enum CategoryConstants {
	/** 数据字典 */
	CAT_DIC("DIC_TYPE");

	private final String key;

	CategoryConstants(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
