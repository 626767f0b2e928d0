/*
 * Serves both directions. MailUtil.send reads the sender, recipient lists, subject, HTML content,
 * receipt flag and attachments; MailUtil.read fills the header and content fields from a received
 * message and leaves attachments to the AttacheHandler.
 */
package com.lc.ibps.components.mail.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一封邮件：地址以分号隔开；收到的邮件带 messageId（服务器上的标识）与附件。
 */
public class Mail {

	/**
	 * Set only on received mail, from the server UID or else the Message-ID; it is the same value
	 * that AttacheHandler.isDownlad was asked about.
	 */
	private String messageId;
	private String subject;
	/**
	 * HTML when sending; on receipt, the HTML part, or the plain text when there is no HTML.
	 */
	private String content;
	/**
	 * On send, when not empty, this replaces the configured mailbox as the From address.
	 */
	private String senderAddress;
	/**
	 * Filled only on receive; sending uses the configured nickname instead.
	 */
	private String senderName;
	/**
	 * Separated by semicolons or commas when sending; always joined with semicolons on receive.
	 */
	private String receiverAddresses;
	/**
	 * Parallel to receiverAddresses: position n names address n, or repeats that address when it
	 * has no name.
	 */
	private String receiverName;
	private String ccAddresses;
	private String ccName;
	private String bccAddresses;
	private String bccName;
	/**
	 * Date header of a received mail; send stamps the current time and ignores this field.
	 */
	private Date sendDate;
	/**
	 * True asks for a read receipt on send; on receive, it is true when the receipt header is
	 * present.
	 */
	private Boolean isReceipt;
	/**
	 * Starts as an empty list; send also accepts null here.
	 */
	private List<MailAttachment> mailAttachments = new ArrayList<>();

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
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

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getCcAddresses() {
		return ccAddresses;
	}

	public void setCcAddresses(String ccAddresses) {
		this.ccAddresses = ccAddresses;
	}

	public String getCcName() {
		return ccName;
	}

	public void setCcName(String ccName) {
		this.ccName = ccName;
	}

	public String getBccAddresses() {
		return bccAddresses;
	}

	public void setBccAddresses(String bccAddresses) {
		this.bccAddresses = bccAddresses;
	}

	public String getBccName() {
		return bccName;
	}

	public void setBccName(String bccName) {
		this.bccName = bccName;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public Boolean getIsReceipt() {
		return isReceipt;
	}

	public void setIsReceipt(Boolean isReceipt) {
		this.isReceipt = isReceipt;
	}

	public List<MailAttachment> getMailAttachments() {
		return mailAttachments;
	}

	public void setMailAttachments(List<MailAttachment> mailAttachments) {
		this.mailAttachments = mailAttachments;
	}
}
