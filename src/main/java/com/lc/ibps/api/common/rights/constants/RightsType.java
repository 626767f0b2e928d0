/*
 * Rights types; ORG_SUB is the only one, keyed "orgSub".
 */
package com.lc.ibps.api.common.rights.constants;

/**
 * 权限类型。
 */
public enum RightsType {
	ORG_SUB("orgSub");

	private final String key;

	RightsType(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
