/*
 * Links a client key and the account name on the client side to an account in this system, with
 * plain properties only.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 客户端账号与本系统账号的对应。
 */
public class AuthClientUserPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String clientKey;
	/**
	 * Account as the client knows it, paired with account on this system's side.
	 */
	protected String clientAccount;
	protected String account;

	public String getClientKey() {
		return clientKey;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public String getClientAccount() {
		return clientAccount;
	}

	public void setClientAccount(String clientAccount) {
		this.clientAccount = clientAccount;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
