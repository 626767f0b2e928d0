/*
 * MyBatis-based read DAO for mailbox configurations; each user lookup runs the named statement
 * getDefault or getByUserId with the user id as its only named parameter.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import java.util.List;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailConfigQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

@Repository
public class MailConfigQueryDaoImpl extends MyBatisQueryDaoImpl<String, MailConfigPo> implements MailConfigQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// The namespace is MailConfigPo's fully qualified class name, so moving or renaming that
		// class changes this value.
		return MailConfigPo.class.getName();
	}

	@Override
	public List<MailConfigPo> getDefault(String userId) {
		return findByKey("getDefault", b().a("userId", userId).p());
	}

	@Override
	public List<MailConfigPo> getByUserId(String userId) {
		return findByKey("getByUserId", b().a("userId", userId).p());
	}
}
