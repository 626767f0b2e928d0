/*
 * Extended attribute definition: a name, a lookup key, its category, the party type it applies to
 * and a data type, together with lists of its options and stored values. PartyAttrRepository
 * filters definitions by type and partyType.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.List;

/**
 * 扩展属性定义：type 为属性分类，partyType 为所属参与者类型。
 */
public class PartyAttrPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	/**
	 * Value rows carry the same kind of key, and PartyAttrValueRepositoryImpl builds employee
	 * attribute maps keyed by it.
	 */
	protected String key;
	protected String type;
	protected String partyType;
	protected String dataType;
	/**
	 * Child collections carried with the definition; this class fills neither, so they are null
	 * unless the loader or caller sets them.
	 */
	protected List<PartyAttrOptPo> options;
	protected List<PartyAttrValuePo> values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public List<PartyAttrOptPo> getOptions() {
		return options;
	}

	public void setOptions(List<PartyAttrOptPo> options) {
		this.options = options;
	}

	public List<PartyAttrValuePo> getValues() {
		return values;
	}

	public void setValues(List<PartyAttrValuePo> values) {
		this.values = values;
	}
}
