package com.lc.ibps.base.framework.validation.handler.impl;

/**
 * 唯一键校验的键与用途。
 */
public class UniqueHandlerValidation {

	private final String key;
	private final String type;

	public UniqueHandlerValidation(String key, String type) {
		this.key = key;
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public String getType() {
		return type;
	}
}
