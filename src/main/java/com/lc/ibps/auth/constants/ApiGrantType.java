/*
 * Targets an API grant can name, with the stored values "role" and "res".
 */
package com.lc.ibps.auth.constants;

/**
 * 接口授权的对象类型：角色、资源。
 */
public enum ApiGrantType {
	ROLE("role"),
	RES("res");

	private final String value;

	ApiGrantType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
