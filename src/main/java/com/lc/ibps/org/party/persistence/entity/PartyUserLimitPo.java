/*
 * Limit row tied to an account name rather than to a user id; PartyUserLimitDao deletes these rows
 * by account.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户限制（黑名单、软删除）。
 */
public class PartyUserLimitPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String account;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
