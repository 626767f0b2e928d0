/*
 * Party types, each with a code value and a display label.
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者类型。
 */
public enum PartyType {
	ORG("org", "组织"),
	POSITION("position", "岗位"),
	ROLE("role", "角色");

	private final String value;
	private final String label;

	PartyType(String value, String label) {
		this.value = value;
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Matches the code value case-sensitively, not the label: "org" is true, while "ORG", "组织" and
	 * null are false.
	 */
	public static boolean containsValue(String value) {
		for (PartyType type : values()) {
			if (type.value.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
