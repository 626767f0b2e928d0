/*
 * Plain bean for one node of a mail folder tree: id and parentId link nodes into a tree, name is
 * the shown text, alias the folder key, and icon a display class.
 */
package com.lc.ibps.common.mail.entity;

/**
 * 邮件文件夹树的节点，alias 为文件夹的键。
 */
public class OutMailTree {

	private String id;
	private String parentId;
	private String name;
	private String alias;
	private String icon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
