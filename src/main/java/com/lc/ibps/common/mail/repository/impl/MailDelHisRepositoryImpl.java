/*
 * Repository for mail deletion-history records, reading through the query DAO. getTypesByMailId
 * builds on getByMailId to return the deletion type recorded for a mail, answering an empty string
 * when no mail id is given.
 */
package com.lc.ibps.common.mail.repository.impl;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.mail.domain.MailDelHis;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;
import com.lc.ibps.common.mail.repository.MailDelHisRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class MailDelHisRepositoryImpl extends AbstractRepository<String,MailDelHisPo,MailDelHis> implements MailDelHisRepository {
	
	/**
	 * Injected lazily, so the DAO bean is resolved on first use.
	 */
	@Resource
	@Lazy
	private MailDelHisQueryDao mailDelHisQueryDao;

	@Override
	public Class<MailDelHisPo> getPoClass() {
		return MailDelHisPo.class;
	}

	@Override
	protected IQueryDao<String, MailDelHisPo> getQueryDao() {
		return mailDelHisQueryDao;
	}
	
	/**
	 * 通过邮件ID获取邮件删除记录
	 *
	 * @param mailId
	 * @return
	 */
	@Override
	public MailDelHisPo getByMailId(String mailId){
		// Delegates to the query DAO, which looks the record up by mail id.
		return mailDelHisQueryDao.getByMailId(mailId);
	}

	/**
	 * 获取邮件的删除类型
	 *
	 * @param mailId 邮件ID
	 * @return
	 */
	@Override
	public String getTypesByMailId(String mailId){
		// An empty string is the result for a null or empty mail id, and no query is run in that
		// case.
		String types = "";
		if(StringUtil.isEmpty(mailId)) return types;
		// Otherwise the record is fetched by mail id and its type field is returned as stored.
		MailDelHisPo po = this.getByMailId(mailId);
		types = po.getType();
		return types;
	}
}
