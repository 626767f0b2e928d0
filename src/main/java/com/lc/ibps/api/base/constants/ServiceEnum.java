/*
 * Service types; RESTFUL is the only constant, with the code "restful".
 */
package com.lc.ibps.api.base.constants;

/**
 * 服务类型。
 */
public enum ServiceEnum {
	RESTFUL("restful");

	private final String code;

	ServiceEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
