/*
 * Write-side MyBatis DAO for mail configuration records keyed by String ids; it adds nothing to
 * the inherited operations beyond naming the mapper namespace.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailConfigDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：MailConfig 处理实现类 
 * </pre>
 */
@Repository
public class MailConfigDaoImpl extends MyBatisDaoImpl<String, MailConfigPo> implements MailConfigDao {
	
	private static final long serialVersionUID = 1185122074867025563L;

	@Override
	public String getNamespace() {
		// The entity's fully qualified class name is the MyBatis namespace, so the mapped
		// statements must be declared under exactly that name.
		return MailConfigPo.class.getName();
	}
}
