/*
 * Plain bean for one supported language: a code and a display name, with no behaviour beyond
 * getters and setters.
 */
package com.lc.ibps.common.international.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 支持的语言：编码如 zh-CN 与名称。
 */
public class InternationalLangPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String code;
	protected String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
