/*
 * One stored mail of a user, in any of the MailFolder folders. setId groups mails for
 * getEmailIDBySetId and getCountBySetId, emailId ties a received mail to its copy on the server,
 * and types holds the folder key. Sender, receiver, cc and bcc each keep addresses and names in
 * separate plain strings, and fileIds keeps file identifiers as one string.
 */
package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 邮件：收件箱、发件箱、草稿箱等中的一封，emailId 为收到的邮件在服务器上的标识。
 */
public class OutMailPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String setId;
	/**
	 * Server-side identifier of a received mail; getEmailIDBySetId lists these newest first.
	 */
	protected String emailId;
	protected String title;
	protected String content;
	/**
	 * Each party role has one address field and one name field; this class stores both as plain
	 * strings and neither parses nor pairs them.
	 */
	protected String senderAddresses;
	protected String senderName;
	protected String receiverAddresses;
	protected String receiverNames;
	protected String ccAddresses;
	protected String ccNames;
	protected String bccAddresses;
	protected String bccNames;
	protected Date mailDate;
	/**
	 * Holds a MailFolder key such as inbox or drafts; OutMailRepository.queryByUserId can filter
	 * on it through its types parameter, and MailDelHisPo.type keeps the value a deleted mail had.
	 */
	protected String types;
	/**
	 * Boolean, so null is possible besides true and false; OutMailDao.updateByIds marks many mails
	 * read at once, and getCountByUserId counts the unread mails in the default inbox.
	 */
	protected Boolean isRead;
	protected Boolean isReply;
	protected String fileIds;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderAddresses() {
		return senderAddresses;
	}

	public void setSenderAddresses(String senderAddresses) {
		this.senderAddresses = senderAddresses;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getReceiverAddresses() {
		return receiverAddresses;
	}

	public void setReceiverAddresses(String receiverAddresses) {
		this.receiverAddresses = receiverAddresses;
	}

	public String getReceiverNames() {
		return receiverNames;
	}

	public void setReceiverNames(String receiverNames) {
		this.receiverNames = receiverNames;
	}

	public String getCcAddresses() {
		return ccAddresses;
	}

	public void setCcAddresses(String ccAddresses) {
		this.ccAddresses = ccAddresses;
	}

	public String getCcNames() {
		return ccNames;
	}

	public void setCcNames(String ccNames) {
		this.ccNames = ccNames;
	}

	public String getBccAddresses() {
		return bccAddresses;
	}

	public void setBccAddresses(String bccAddresses) {
		this.bccAddresses = bccAddresses;
	}

	public String getBccNames() {
		return bccNames;
	}

	public void setBccNames(String bccNames) {
		this.bccNames = bccNames;
	}

	public Date getMailDate() {
		return mailDate;
	}

	public void setMailDate(Date mailDate) {
		this.mailDate = mailDate;
	}

	public String getTypes() {
		return types;
	}

	public void setTypes(String types) {
		this.types = types;
	}

	public Boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}

	public Boolean getIsReply() {
		return isReply;
	}

	public void setIsReply(Boolean isReply) {
		this.isReply = isReply;
	}

	public String getFileIds() {
		return fileIds;
	}

	public void setFileIds(String fileIds) {
		this.fileIds = fileIds;
	}
}
