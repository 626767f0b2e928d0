/*
 * Read DAO for mail deletion records that adds a lookup of the single record for a mail id.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

public interface MailDelHisQueryDao extends IQueryDao<String, MailDelHisPo> {

	MailDelHisPo getByMailId(String mailId);
}
