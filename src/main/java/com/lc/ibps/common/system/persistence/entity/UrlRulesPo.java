/*
 * One matching rule of a URL permission, linked by permId; UrlRulesDao removes rules by that link,
 * and a query filters on it together with enable.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * URL 权限的匹配规则。
 */
public class UrlRulesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String permId;
	protected String rule;
	protected String enable;

	public String getPermId() {
		return permId;
	}

	public void setPermId(String permId) {
		this.permId = permId;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}
}
