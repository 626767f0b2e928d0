package com.lc.ibps.components.mail.api;

import javax.mail.Part;

import com.lc.ibps.components.mail.model.Mail;

/**
 * 收信时的回调：选要下载的邮件，处理其附件。
 */
public interface AttacheHandler {

	/**
	 * UID 为邮件在服务器上的标识（即 Mail.getMessageId()），为真时下载。
	 */
	Boolean isDownlad(String UID);

	/**
	 * 处理邮件的一个附件；part 在收信结束后仍可读。
	 */
	void handle(Part part, Mail mail);
}
