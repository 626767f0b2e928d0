/*
 * Generic write DAO for mail contacts, keyed by string id, with no added methods.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

public interface MailLinkmanDao extends IDao<String, MailLinkmanPo> {
}
