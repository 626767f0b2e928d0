package com.lc.ibps.api.common.rights.constants;

/**
 * 权限类型。
 */
public enum RightsType {
	ORG_SUB("orgSub", "组织(含子组织)");

	private final String key;
	private final String label;

	RightsType(String key, String label) {
		this.key = key;
		this.label = label;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}
}
