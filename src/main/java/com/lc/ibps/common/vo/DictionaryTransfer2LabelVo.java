/*
 * Carries a two-level map for batch dictionary translation, through a single getter and setter.
 */
package com.lc.ibps.common.vo;

import java.util.Map;

/**
 * 批量字典值转名称：options 的键为 "类型key:显示方式[:分隔符]"，值为 (逗号分隔的字典值 → 名称)，名称由转换填入。
 */
public class DictionaryTransfer2LabelVo {
	/**
	 * The setter stores the caller's map itself, so names filled into the inner maps later are
	 * visible to the caller.
	 */
	private Map<String, Map<String, String>> options;

	public Map<String, Map<String, String>> getOptions() {
		return options;
	}

	public void setOptions(Map<String, Map<String, String>> options) {
		this.options = options;
	}
}
