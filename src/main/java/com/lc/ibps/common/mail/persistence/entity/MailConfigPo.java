/*
 * Persistent mailbox settings of one user: account address and password, the SMTP host and port, a
 * receiving host and port for POP3 and for IMAP, and flags for SSL, validation, remote deletion,
 * attachment handling and default status. The ports are Integer and the flags Boolean, so any of
 * them can be null when unset, and code that unboxes them must handle null. fromJsonString builds
 * an instance from JSON through JacksonUtil, so JSON property names have to match the bean
 * property names here.
 */
package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 邮箱配置：发送服务器（SMTP）与接收服务器（POP3 或 IMAP）。
 */
public class MailConfigPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * The user these settings belong to; MailConfigQueryDao's getDefault and getByUserId both take
	 * a user id.
	 */
	protected String userId;
	protected String userName;
	protected String mailAddress;
	protected String mailPass;
	/**
	 * A plain string; nothing in this class limits its values.
	 */
	protected String mailType;
	/**
	 * Sending side: one SMTP host and port pair.
	 */
	protected String smtpHost;
	protected Integer smtpPort;
	/**
	 * POP3 and IMAP each keep their own host and port pair, so a configuration can hold receiving
	 * settings for both at once.
	 */
	protected String popHost;
	protected Integer popPort;
	protected String imapHost;
	protected Integer imapPort;
	/**
	 * Boolean rather than boolean: null means the flag was never set, and unboxing it into a
	 * primitive throws NullPointerException.
	 */
	protected Boolean useSsl;
	protected Boolean isValidate;
	protected Boolean isDeleteRemote;
	/**
	 * The getter and setter keep these exact capitals, so the bean and JSON property name is
	 * isHanDleAttach as written.
	 */
	protected Boolean isHanDleAttach;
	/**
	 * Marks the user's default mailbox; MailConfigRepository.getDefault returns null when the user
	 * has none.
	 */
	protected Boolean isDefault;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public String getMailPass() {
		return mailPass;
	}

	public void setMailPass(String mailPass) {
		this.mailPass = mailPass;
	}

	public String getMailType() {
		return mailType;
	}

	public void setMailType(String mailType) {
		this.mailType = mailType;
	}

	public String getSmtpHost() {
		return smtpHost;
	}

	public void setSmtpHost(String smtpHost) {
		this.smtpHost = smtpHost;
	}

	public Integer getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(Integer smtpPort) {
		this.smtpPort = smtpPort;
	}

	public String getPopHost() {
		return popHost;
	}

	public void setPopHost(String popHost) {
		this.popHost = popHost;
	}

	public Integer getPopPort() {
		return popPort;
	}

	public void setPopPort(Integer popPort) {
		this.popPort = popPort;
	}

	public String getImapHost() {
		return imapHost;
	}

	public void setImapHost(String imapHost) {
		this.imapHost = imapHost;
	}

	public Integer getImapPort() {
		return imapPort;
	}

	public void setImapPort(Integer imapPort) {
		this.imapPort = imapPort;
	}

	public Boolean getUseSsl() {
		return useSsl;
	}

	public void setUseSsl(Boolean useSsl) {
		this.useSsl = useSsl;
	}

	public Boolean getIsValidate() {
		return isValidate;
	}

	public void setIsValidate(Boolean isValidate) {
		this.isValidate = isValidate;
	}

	public Boolean getIsDeleteRemote() {
		return isDeleteRemote;
	}

	public void setIsDeleteRemote(Boolean isDeleteRemote) {
		this.isDeleteRemote = isDeleteRemote;
	}

	public Boolean getIsHanDleAttach() {
		return isHanDleAttach;
	}

	public void setIsHanDleAttach(Boolean isHanDleAttach) {
		this.isHanDleAttach = isHanDleAttach;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Static factory that converts JSON text into a new MailConfigPo by passing it and this class
	 * to JacksonUtil.getDTO.
	 */
	public static MailConfigPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, MailConfigPo.class);
	}
}
