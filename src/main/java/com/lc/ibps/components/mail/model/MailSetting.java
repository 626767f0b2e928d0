/*
 * Bean of mailbox settings consumed by MailUtil, which reads each Boolean field with a
 * null-tolerant check; fromJsonString builds one from JSON through JacksonUtil.
 */
package com.lc.ibps.components.mail.model;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * 邮箱的发送（SMTP）与接收（protocal：pop3 或 imap）设置；以邮件地址与密码登录。
 */
public class MailSetting {

	private String sendHost;
	/**
	 * Null means the default SMTP port.
	 */
	private Integer sendPort;
	private String receiveHost;
	/**
	 * Null means the default port of the receive protocol.
	 */
	private Integer receivePort;
	/**
	 * Exactly "pop3" selects POP3; any other value, including null, means IMAP.
	 */
	private String protocal;
	/**
	 * Login name for both servers, and the default From address.
	 */
	private String mailAddress;
	private String password;
	/**
	 * Display name on sent mail.
	 */
	private String nickName;
	/**
	 * Null means off; the flag applies to sending and receiving alike.
	 */
	private Boolean ssl;
	/**
	 * Null means on; it only switches the SMTP login, because the receive server is always logged
	 * into.
	 */
	private Boolean validate;
	/**
	 * Null means keep; true opens the inbox read-write and expunges the fetched mail.
	 */
	private Boolean isDeleteRemote;
	/**
	 * Only false skips attachments; null handles them.
	 */
	private Boolean isHandleAttach;

	public String getSendHost() {
		return sendHost;
	}

	public void setSendHost(String sendHost) {
		this.sendHost = sendHost;
	}

	public Integer getSendPort() {
		return sendPort;
	}

	public void setSendPort(Integer sendPort) {
		this.sendPort = sendPort;
	}

	public String getReceiveHost() {
		return receiveHost;
	}

	public void setReceiveHost(String receiveHost) {
		this.receiveHost = receiveHost;
	}

	public Integer getReceivePort() {
		return receivePort;
	}

	public void setReceivePort(Integer receivePort) {
		this.receivePort = receivePort;
	}

	public String getProtocal() {
		return protocal;
	}

	public void setProtocal(String protocal) {
		this.protocal = protocal;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Boolean getSSL() {
		return ssl;
	}

	public void setSSL(Boolean ssl) {
		this.ssl = ssl;
	}

	public Boolean getValidate() {
		return validate;
	}

	public void setValidate(Boolean validate) {
		this.validate = validate;
	}

	public Boolean getIsDeleteRemote() {
		return isDeleteRemote;
	}

	public void setIsDeleteRemote(Boolean isDeleteRemote) {
		this.isDeleteRemote = isDeleteRemote;
	}

	public Boolean getIsHandleAttach() {
		return isHandleAttach;
	}

	public void setIsHandleAttach(Boolean isHandleAttach) {
		this.isHandleAttach = isHandleAttach;
	}

	public static MailSetting fromJsonString(String json) {
		return JacksonUtil.getDTO(json, MailSetting.class);
	}
}
