/*
 * Tree-node view of a party entity: display fields added next to the inherited entity columns.
 */
package com.lc.ibps.org.party.persistence.entity;


/**
 * 参与者实体树节点。
 */
public class PartyEntityTreePo extends PartyEntityPo {
	private static final long serialVersionUID = 1L;

	/**
	 * Independent of the inherited partyType; setting one does not change the other.
	 */
	protected String type;
	protected String title;
	protected String icon;
	/**
	 * Boxed, so it can be null as well as true or false; check for null before unboxing.
	 */
	protected Boolean hasChild;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Boolean getHasChild() {
		return hasChild;
	}

	public void setHasChild(Boolean hasChild) {
		this.hasChild = hasChild;
	}
}
