/*
 * Four fixed mail folders, each with the key stored in a mail's types field, a Chinese display
 * label, and an icon class string in Font Awesome style.
 */
package com.lc.ibps.common.mail.constants;

/**
 * 邮件文件夹：键存于邮件的 types。
 */
public enum MailFolder {
	INBOX("inbox", "收件箱", "fa fa-inbox"),
	OUTBOX("outbox", "发件箱", "fa fa-send"),
	DRAFTS("drafts", "草稿箱", "fa fa-file-text-o"),
	TRASH("trash", "废件箱", "fa fa-trash");

	private final String key;
	private final String label;
	private final String icon;

	MailFolder(String key, String label, String icon) {
		this.key = key;
		this.label = label;
		this.icon = icon;
	}

	public String key() {
		return key;
	}

	public String label() {
		return label;
	}

	public String icon() {
		return icon;
	}
}
