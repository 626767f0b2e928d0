/*
 * Persistent display scheme keyed by identity, type and account, with the scheme itself held as
 * opaque text.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 账号对某自定义数据（identity）某类型的展示方案。
 */
public class CustomDataDisplaySchemePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String identity;
	protected String type;
	protected String account;
	protected String scheme;

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
}
