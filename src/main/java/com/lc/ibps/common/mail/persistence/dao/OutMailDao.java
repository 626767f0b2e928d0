/*
 * Write DAO for mails that adds a bulk mark-as-read by an array of ids and an update of one mail's
 * types value.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

public interface OutMailDao extends IDao<String, OutMailPo> {

	/**
	 * 把这些邮件标为已读。
	 */
	void updateByIds(String[] ids) throws Exception;

	void updateByTypes(String id, String types) throws Exception;
}
