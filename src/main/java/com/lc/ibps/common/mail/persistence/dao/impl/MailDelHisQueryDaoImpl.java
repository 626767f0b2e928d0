/*
 * Read-side MyBatis DAO for mail deletion-history records, adding a lookup of a single record by
 * the mail it belongs to.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MailDelHisQueryDaoImpl extends MyBatisQueryDaoImpl<String, MailDelHisPo> implements MailDelHisQueryDao {

	private static final long serialVersionUID = -3724494136872570045L;

	@Override
	public String getNamespace() {
		return MailDelHisPo.class.getName();
	}

	/**
     * 根据邮件ID获取指定邮件
     *
     * @param mailId
     * @return
     */
	@Override
	public MailDelHisPo getByMailId(String mailId) {
		// The mapped statement reads its arguments from this map by key, so the key "mailId" must
		// match the name the getByMailId statement uses; a null mailId is put in as is.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mailId", mailId);
		// The statement must map its row to MailDelHisPo.
		return getByKey("getByMailId", map);
	}

}
