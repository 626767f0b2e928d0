/*
 * One selectable option of an extended attribute, linked to its attribute definition through
 * attrId.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 扩展属性的可选值：value 为值，groupName 为显示名。
 */
public class PartyAttrOptPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the PartyAttrPo this option belongs to; PartyAttrOptRepository declares lookups by
	 * this id, alone or together with value.
	 */
	protected String attrId;
	protected String value;
	protected String groupName;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
