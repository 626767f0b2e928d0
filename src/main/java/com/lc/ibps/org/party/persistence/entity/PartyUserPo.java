/*
 * Login account record: an account name, a stored password and a dataCheck value, plus the String
 * id from the base PO. DefaultPartyUserPo extends it with profile fields.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户账号。
 */
public class PartyUserPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String account;
	protected String password;
	protected String dataCheck;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDataCheck() {
		return dataCheck;
	}

	public void setDataCheck(String dataCheck) {
		this.dataCheck = dataCheck;
	}
}
