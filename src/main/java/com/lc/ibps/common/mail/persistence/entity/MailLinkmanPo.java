/*
 * One mail contact owned by a user: linkName is the shown name and linkAddress the mail address;
 * queryByUserIdAndLinkAddr finds a contact by the userId and linkAddress pair.
 */
package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 邮件联系人。
 */
public class MailLinkmanPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String linkName;
	protected String linkAddress;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getLinkAddress() {
		return linkAddress;
	}

	public void setLinkAddress(String linkAddress) {
		this.linkAddress = linkAddress;
	}
}
