/*
 * Names of JavaMail protocols, used both as provider names and as segments in "mail.<name>."
 * property keys.
 */
package com.lc.ibps.components.mail.constants;

/**
 * 邮件协议。
 */
public enum MailProtocol {
	SMTP("smtp"),
	POP3("pop3"),
	IMAP("imap");

	private final String name;

	MailProtocol(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
