/*
 * Record of one deleted mail: mailId names the mail and type keeps the folder key the mail was in,
 * which MailDelHisRepository.getTypesByMailId returns.
 */
package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 邮件删除记录：删除时邮件所在的文件夹。
 */
public class MailDelHisPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String mailId;
	protected String type;

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
