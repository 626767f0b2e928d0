/*
 * API access scopes; AUTH is the only one, stored as "auth".
 */
package com.lc.ibps.auth.constants;

/**
 * 接口的访问范围：需授权。
 */
public enum ApiScope {
	AUTH("auth");

	private final String value;

	ApiScope(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
