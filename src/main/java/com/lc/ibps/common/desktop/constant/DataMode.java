package com.lc.ibps.common.desktop.constant;

/**
 * 栏目取数据的方式，key 对应策略 bean "desktopColumn" + Key + "Strategy"。
 */
public enum DataMode {
	/**
	 * Key query selects the strategy bean named desktopColumnQueryStrategy.
	 */
	QUERY("query");

	private final String key;

	DataMode(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
