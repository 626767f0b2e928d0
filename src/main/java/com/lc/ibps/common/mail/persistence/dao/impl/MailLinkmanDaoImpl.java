/*
 * Write-side MyBatis DAO for mail contact records keyed by String ids; it only names the mapper
 * namespace and inherits its operations.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：MailLinkman 处理实现类 
 * </pre>
 */
@Repository
public class MailLinkmanDaoImpl extends MyBatisDaoImpl<String, MailLinkmanPo> implements MailLinkmanDao {
	
	private static final long serialVersionUID = -4743038812646649842L;

	@Override
	public String getNamespace() {
		// Same namespace as the contact query DAO, so both resolve statements from one mapper.
		return MailLinkmanPo.class.getName();
	}
}
