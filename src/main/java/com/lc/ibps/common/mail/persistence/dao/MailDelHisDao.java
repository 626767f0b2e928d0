/*
 * Generic write DAO for mail deletion records, keyed by string id, with no added methods.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

public interface MailDelHisDao extends IDao<String, MailDelHisPo> {
}
