/*
 * Persistent record of one self-service registration, holding the registrant's details plus a
 * login counter and last login time. The test in this document writes it through the registration
 * domain object, which stores a hash of the password, and reads it back from the REGISTER table.
 */
package com.lc.ibps.register.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 自助注册的记录。
 */
public class RegDataPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String company;
	protected String area;
	protected String fullName;
	protected String gender;
	protected String mobile;
	/**
	 * Set as plain text before create or updatePasswd; the test checks that the PASSWORD_ column
	 * then holds the SHA-256 hash of this value.
	 */
	protected String passWd;
	/**
	 * Left null on create, the stored column comes back as 0 in the test; update writes the value
	 * given here.
	 */
	protected Integer loginTimes;
	/**
	 * Written by a plain update together with loginTimes.
	 */
	protected Date lastLoginTime;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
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

	public String getPassWd() {
		return passWd;
	}

	public void setPassWd(String passWd) {
		this.passWd = passWd;
	}

	public Integer getLoginTimes() {
		return loginTimes;
	}

	public void setLoginTimes(Integer loginTimes) {
		this.loginTimes = loginTimes;
	}

	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
}
