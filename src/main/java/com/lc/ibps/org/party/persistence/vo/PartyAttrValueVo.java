/*
 * Form-side key and value pair. PartyAttrValueRepositoryImpl.getAttrValueByVo folds a list of
 * these into a key-to-value map, and a later duplicate key overwrites the earlier value.
 */
package com.lc.ibps.org.party.persistence.vo;

import java.io.Serializable;

/**
 * 扩展属性值的表单项：属性 key 与值。
 */
public class PartyAttrValueVo implements Serializable {
	private static final long serialVersionUID = 1L;

	protected String key;
	protected String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
