/*
 * Read repository for message templates built on AbstractRepository: it supplies the PO class, the
 * query DAO and the cache name, and the base class works from these three answers.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class MessageTemplateRepositoryImpl extends AbstractRepository<String, MessageTemplatePo, AbstractDomain<String, MessageTemplatePo>> implements MessageTemplateRepository {

	@Resource
	@Lazy
	private MessageTemplateQueryDao messageTemplateQueryDao;

	@Override
	public Class<MessageTemplatePo> getPoClass() {
		return MessageTemplatePo.class;
	}

	@Override
	protected IQueryDao<String, MessageTemplatePo> getQueryDao() {
		return messageTemplateQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The rights configuration and rights definition repositories return this same cache name,
		// so all three name one shared cache.
		return "ibps.sys";
	}
}
