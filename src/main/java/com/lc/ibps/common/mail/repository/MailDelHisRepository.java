/*
 * Repository for mail deletion records, looked up by mail id either as the whole record or as just
 * the folder key it stored.
 */
package com.lc.ibps.common.mail.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.mail.domain.MailDelHis;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

public interface MailDelHisRepository extends IRepository<String, MailDelHisPo, MailDelHis> {

	MailDelHisPo getByMailId(String mailId);

	/**
	 * 邮件删除前所在的文件夹。
	 */
	String getTypesByMailId(String mailId);
}
