/*
 * Employee record implementing the PartyEmployee model. It holds personal and contact fields, the
 * account name, and the ids of the owning group and positions, plus fields that are filled only on
 * read. PartyEmployeeRepositoryImpl.getInternal sets orgPath when the current thread has asked for
 * it, and findEmployeesWithAttrById sets attrs from the stored extended attribute values.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Map;

/**
 * 员工：groupID 为所属组织，positions 为所在岗位 id，以逗号分隔；orgName、orgPath、attrs 为读取时带出的组织名称、组织路径名称与扩展属性。
 */
public class PartyEmployeePo extends AbstractPo<String> implements PartyEmployee {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String account;
	protected String status;
	protected String gender;
	protected String email;
	protected String mobile;
	protected String qq;
	protected String address;
	protected String photo;
	protected String wcAccount;
	/**
	 * PartyEmployeeRepositoryImpl.loadEmployees does not copy this into its VOs; there the group
	 * id comes from the caller.
	 */
	protected String groupID;
	protected String positions;
	protected String orgName;
	/**
	 * Null unless the repository's orgPath flag was set on the loading thread and groupID was
	 * non-empty; then it holds PartyEntityBuilder.buildPathName(groupID).
	 */
	protected String orgPath;
	/**
	 * Attribute key to value. A multi-valued key arrives as one comma-joined string, e.g. rows
	 * skill=java and skill=sql give skill="java,sql".
	 */
	protected Map<String, String> attrs;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getPositions() {
		return positions;
	}

	public void setPositions(String positions) {
		this.positions = positions;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgPath() {
		return orgPath;
	}

	public void setOrgPath(String orgPath) {
		this.orgPath = orgPath;
	}

	public Map<String, String> getAttrs() {
		return attrs;
	}

	public void setAttrs(Map<String, String> attrs) {
		this.attrs = attrs;
	}
}
