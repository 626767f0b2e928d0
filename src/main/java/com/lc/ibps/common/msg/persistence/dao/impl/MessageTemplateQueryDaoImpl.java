/*
 * MyBatis read DAO for message templates with no queries of its own; it only reports
 * MessageTemplatePo's fully qualified class name as its namespace.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageTemplateQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageTemplatePo> implements MessageTemplateQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return MessageTemplatePo.class.getName();
	}
}
