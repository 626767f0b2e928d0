/*
 * Persistent per-user desktop layout, keyed by user id and system alias, holding the template and
 * design page the user saved.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户在某系统下保存的桌面布局。
 */
public class DesktopMyLayoutPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Together with sysAlias, forms the pair that getBySysAliasUserId looks up.
	 */
	protected String userId;
	protected String sysAlias;
	/**
	 * The saved template that getMyDesktop tries before any granted or default one.
	 */
	protected String templateHtml;
	protected String designHtml;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSysAlias() {
		return sysAlias;
	}

	public void setSysAlias(String sysAlias) {
		this.sysAlias = sysAlias;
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
}
