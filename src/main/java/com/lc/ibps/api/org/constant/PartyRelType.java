/*
 * Relation types between parties, each carrying a key, the name of the current side and the name
 * of the related side. Static helpers scan values() linearly. get and containsValue match the key,
 * while containsCurrName and containsRelName test the two names separately. Every match is exact
 * and case-sensitive.
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者关系类型：key，当前方名称，关联方名称。
 */
public enum PartyRelType {
	MAIN_POST("mainPost", "员工", "主岗位"),
	UNDER("under", "上级", "下级"),
	PRINCIPAL("principal", "岗位", "负责人");

	private final String key;
	private final String currName;
	private final String relName;

	PartyRelType(String key, String currName, String relName) {
		this.key = key;
		this.currName = currName;
		this.relName = relName;
	}

	public String key() {
		return key;
	}

	/**
	 * Returns the matching constant, or null when no key matches; a null key also gives null,
	 * since String.equals(null) is false.
	 */
	public static PartyRelType get(String key) {
		for (PartyRelType type : values()) {
			if (type.key.equals(key)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * True only for "mainPost", "under" or "principal".
	 */
	public static boolean containsValue(String key) {
		return get(key) != null;
	}

	/**
	 * Checks current-side names only: "上级" is true through UNDER, but "下级" is false here and true
	 * only in containsRelName.
	 */
	public static boolean containsCurrName(String name) {
		for (PartyRelType type : values()) {
			if (type.currName.equals(name)) {
				return true;
			}
		}
		return false;
	}

	public static boolean containsRelName(String name) {
		for (PartyRelType type : values()) {
			if (type.relName.equals(name)) {
				return true;
			}
		}
		return false;
	}
}
