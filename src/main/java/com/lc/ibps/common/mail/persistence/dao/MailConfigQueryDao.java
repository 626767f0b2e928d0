/*
 * Read DAO for mailbox configurations that adds two lookups by user id: that user's default
 * configurations and all of that user's configurations.
 */
package com.lc.ibps.common.mail.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

public interface MailConfigQueryDao extends IQueryDao<String, MailConfigPo> {

	List<MailConfigPo> getDefault(String userId);

	List<MailConfigPo> getByUserId(String userId);
}
