/*
 * Persistent managed layout: a named template and design page granted to a participant, with an
 * isDef flag and a memo.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 管理的桌面布局：授予参与者 groupId（组织或用户 id，为空时不分组），isDef 为 Y 时生效。
 */
public class DesktopManagePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String groupId;
	/**
	 * Held as a string here, while getManageLayout takes the flag as a char;
	 * DesktopManageRepositoryImpl always passes 'Y'.
	 */
	protected String isDef;
	/**
	 * getHasRightsLayout and getDefaultManagerLayout return this template, while
	 * getDefaultDesignHtml returns designHtml instead.
	 */
	protected String templateHtml;
	protected String designHtml;
	protected String memo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getIsDef() {
		return isDef;
	}

	public void setIsDef(String isDef) {
		this.isDef = isDef;
	}

	public String getTemplateHtml() {
		return templateHtml;
	}

	public void setTemplateHtml(String templateHtml) {
		this.templateHtml = templateHtml;
	}

	public String getDesignHtml() {
		return designHtml;
	}

	public void setDesignHtml(String designHtml) {
		this.designHtml = designHtml;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
