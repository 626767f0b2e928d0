/*
 * One stored value of an extended attribute for one party. The key lets
 * PartyAttrValueRepositoryImpl group values by attribute key without loading the definition.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 扩展属性值：partyID 为参与者（员工或实体）id。
 */
public class PartyAttrValuePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String partyID;
	protected String attrID;
	protected String key;
	/**
	 * Stored as text; getAttrValueByEmployeeId joins several rows with the same key into one
	 * comma-separated string.
	 */
	protected String value;

	public String getPartyID() {
		return partyID;
	}

	public void setPartyID(String partyID) {
		this.partyID = partyID;
	}

	public String getAttrID() {
		return attrID;
	}

	public void setAttrID(String attrID) {
		this.attrID = attrID;
	}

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
