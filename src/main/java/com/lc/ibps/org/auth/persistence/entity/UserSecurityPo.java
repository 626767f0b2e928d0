/*
 * Plain data carrier for a user security policy: its name, two Y/N flags, and a JSON factory.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户安全策略：isDefault、isUseComp 为 Y 或 N。
 */
public class UserSecurityPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	/**
	 * Stored as String, not Boolean, so comparisons must use the Y or N text, and the value can
	 * also be null.
	 */
	protected String isDefault;
	protected String isUseComp;

	/**
	 * Deserializes JSON through JacksonUtil; the flags are not checked against Y or N here.
	 */
	public static UserSecurityPo fromJsonString(String data) {
		return JacksonUtil.getDTO(data, UserSecurityPo.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getIsUseComp() {
		return isUseComp;
	}

	public void setIsUseComp(String isUseComp) {
		this.isUseComp = isUseComp;
	}
}
