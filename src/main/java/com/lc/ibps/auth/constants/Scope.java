/*
 * Client scopes "read" and "write"; isValid checks a raw string against their values.
 */
package com.lc.ibps.auth.constants;

/**
 * 客户端的授权范围。
 */
public enum Scope {
	READ("read"),
	WRITE("write");

	private final String value;

	Scope(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * scope 是否为某个范围的值。
	 */
	public static boolean isValid(String scope) {
		// Exact, case-sensitive match against each value: "read" passes, while "READ",
		// "read,write" and null all fail.
		for (Scope s : values()) {
			if (s.value.equals(scope)) {
				return true;
			}
		}
		return false;
	}
}
