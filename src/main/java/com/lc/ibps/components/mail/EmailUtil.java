/*
 * Sends a Mail using settings that are read from the application properties on every call, then
 * hands the work to MailUtil.
 */
package com.lc.ibps.components.mail;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailSetting;

/**
 * 经系统邮箱发信。
 */
public class EmailUtil {

	/**
	 * 经设置 mail.host、mail.port（mail.ssl、mail.validate）所名的 SMTP 服务器发信，
	 * 以 mail.mail-address 与 mail.password 登录，发件人名为 mail.username。
	 */
	public static void sendEmail(Mail mail) throws Exception {
		MailSetting setting = new MailSetting();
		setting.setSendHost(AppUtil.getProperty("mail.host"));
		// An unset port stays null, which MailUtil turns into -1 so that the protocol's default
		// port is used.
		setting.setSendPort(AppUtil.getProperty("mail.port", Integer.class, null));
		// SSL is off and SMTP authentication is on unless configured otherwise.
		setting.setSSL(AppUtil.getProperty("mail.ssl", Boolean.class, false));
		setting.setValidate(AppUtil.getProperty("mail.validate", Boolean.class, true));
		setting.setMailAddress(AppUtil.getProperty("mail.mail-address"));
		setting.setPassword(AppUtil.getProperty("mail.password"));
		setting.setNickName(AppUtil.getProperty("mail.username"));
		new MailUtil(setting).send(mail);
	}
}
