/*
 * Account record merged with employee profile fields, so one object can serve as the platform's
 * User model. The profile fields sit beside the account, password and dataCheck inherited from
 * PartyUserPo.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.User;

/**
 * 用户信息：账号及其员工资料。
 */
public class DefaultPartyUserPo extends PartyUserPo implements User {
	private static final long serialVersionUID = 1L;

	/**
	 * fullname and name are separate fields with their own accessors; neither is derived from the
	 * other.
	 */
	protected String fullname;
	protected String name;
	protected String status;
	protected String gender;
	protected String mobile;
	protected String email;
	protected String address;
	protected String qq;
	protected String photo;
	protected String wcAccount;

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getWcAccount() {
		return wcAccount;
	}

	public void setWcAccount(String wcAccount) {
		this.wcAccount = wcAccount;
	}

	/**
	 * The user id is the record's primary key inherited from the base PO, so a user's id and this
	 * row's id are the same value.
	 */
	@Override
	public String getUserId() {
		return id;
	}
}
