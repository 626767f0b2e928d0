/*
 * Domain service for mail deletion records. Besides giving the base class its PO type and lazily
 * fetched DAOs, it writes one record per deleted mail through saveMailDel, which builds the row
 * and hands it to the write DAO.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisDao;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

import org.springframework.stereotype.Service;

/**
 * 邮件删除记录
 */
@Service
public class MailDelHis extends AbstractDomain<String, MailDelHisPo>{

	private static final long serialVersionUID = 8379128471857072563L;

	private MailDelHisDao mailDelHisDao;
	private MailDelHisQueryDao mailDelHisQueryDao;

	/**
	 * Looked up through AppUtil on first use and cached in the field; getInternalDao and
	 * saveMailDel both use this accessor rather than the field.
	 */
	private MailDelHisDao mailDelHisDao(){
		if(mailDelHisDao == null){
			mailDelHisDao = AppUtil.getBean(MailDelHisDao.class);
		}
		return mailDelHisDao;
	}

	private MailDelHisQueryDao mailDelHisQueryDao(){
		if(mailDelHisQueryDao == null){
			mailDelHisQueryDao = AppUtil.getBean(MailDelHisQueryDao.class);
		}
		return mailDelHisQueryDao;
	}

	@Override
	protected void init() {
		
	}

	/**
	 * 获取PO类型
	 */
	@Override
	public Class<MailDelHisPo> getPoClass() {
		return MailDelHisPo.class;
	}

	@Override
	protected IDao<String, MailDelHisPo> getInternalDao() {
		return mailDelHisDao();
	}

	@Override
	protected IQueryDao<String, MailDelHisPo> getInternalQueryDao() {
		return mailDelHisQueryDao();
	}

    /**
     * 保存邮件删除记录
     * @param mailId 邮件id
     * @param type 邮件类型
     */
    public void saveMailDel(String mailId, String type){
        // An empty mail id records nothing and returns silently; type is not checked and may be
        // stored as null.
        if(BeanUtils.isEmpty(mailId)){
			return;
		}
        MailDelHisPo mailDelHisPo = new MailDelHisPo();
        // Every call creates a new row with a fresh id, with no check for an earlier record, so
        // deleting the same mail twice leaves two records.
        mailDelHisPo.setId(UniqueIdUtil.getId());
        mailDelHisPo.setMailId(mailId);
        mailDelHisPo.setType(type);
        mailDelHisDao().create(mailDelHisPo);
    }
}
