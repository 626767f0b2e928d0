/*
 * Domain service for mail configuration records of type MailConfigPo. It gives the base class its
 * PO type and two DAOs: one for writes and one for queries. Each DAO is looked up through AppUtil
 * on first use and then kept in a field.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.dao.MailConfigDao;
import com.lc.ibps.common.mail.persistence.dao.MailConfigQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

import org.springframework.stereotype.Service;

/**
 * 邮箱配置
 */
@Service
public class MailConfig extends AbstractDomain<String, MailConfigPo>{

	private static final long serialVersionUID = -8646334261782718L;

	private MailConfigDao mailConfigDao;
	private MailConfigQueryDao mailConfigQueryDao;

	/**
	 * The bean is fetched only when the field is still null, so it is looked up on first use
	 * rather than at construction, and later calls reuse the same instance.
	 */
	private MailConfigDao mailConfigDao(){
		if(mailConfigDao == null){
			mailConfigDao = AppUtil.getBean(MailConfigDao.class);
		}
		return mailConfigDao;
	}

	private MailConfigQueryDao mailConfigQueryDao(){
		if(mailConfigQueryDao == null){
			mailConfigQueryDao = AppUtil.getBean(MailConfigQueryDao.class);
		}
		return mailConfigQueryDao;
	}

	@Override
	protected void init() {
		
	}

	/**
	 * 获取PO类型
	 */
	@Override
	public Class<MailConfigPo> getPoClass() {
		return MailConfigPo.class;
	}

	/**
	 * Both DAO overrides go through the lazy accessors, so the fields are never read before they
	 * are filled.
	 */
	@Override
	protected IDao<String, MailConfigPo> getInternalDao() {
		return mailConfigDao();
	}

	@Override
	protected IQueryDao<String, MailConfigPo> getInternalQueryDao() {
		return mailConfigQueryDao();
	}
}
