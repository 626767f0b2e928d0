/*
 * Holds one dictionary translation in a single bean: the key, the value and the display settings
 * go in, and dictionaryName carries the result.
 */
package com.lc.ibps.common.vo;

/**
 * 字典值转名称：按字典类型 key 把 dictionaryValue 译作 dictionaryName；displayMode 为 path 时名称带上级路径，以 displaySplit 分隔。
 */
public class DictionaryTransferVo {
	/**
	 * Selects which dictionary type the value is looked up in.
	 */
	private String dictionaryKey;
	private String dictionaryValue;
	/**
	 * The result slot; the other four fields are the inputs.
	 */
	private String dictionaryName;
	private String displayMode;
	/**
	 * Separator placed between ancestor names, meaningful only in path mode.
	 */
	private String displaySplit;

	public String getDictionaryKey() {
		return dictionaryKey;
	}

	public void setDictionaryKey(String dictionaryKey) {
		this.dictionaryKey = dictionaryKey;
	}

	public String getDictionaryValue() {
		return dictionaryValue;
	}

	public void setDictionaryValue(String dictionaryValue) {
		this.dictionaryValue = dictionaryValue;
	}

	public String getDictionaryName() {
		return dictionaryName;
	}

	public void setDictionaryName(String dictionaryName) {
		this.dictionaryName = dictionaryName;
	}

	public String getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}

	public String getDisplaySplit() {
		return displaySplit;
	}

	public void setDisplaySplit(String displaySplit) {
		this.displaySplit = displaySplit;
	}
}
