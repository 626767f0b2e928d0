package com.lc.ibps.api.common.mail.service;

/**
 * 外部邮件服务。
 */
public interface OutMailService {

	/**
	 * 把邮箱配置（JSON）收件箱中的新邮件存入收件箱，附件上传。
	 */
	void syncMail(String mailConfig) throws Exception;

	/**
	 * 记下各邮件删除前所在的文件夹。
	 */
	void saveMailHis(String[] mailId);

	/**
	 * 用户默认邮箱配置的 JSON。
	 */
	String getInfoBySetId(String userId);

	/**
	 * 用户默认邮箱的发送与接收设置（MailSetting）的 JSON。
	 */
	String convertMailSetting(String userId);
}
