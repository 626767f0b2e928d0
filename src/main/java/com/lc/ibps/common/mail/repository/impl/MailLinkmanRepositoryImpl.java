/*
 * Repository for a user's mail contacts, reading through the query DAO. Its two lookups pass
 * straight through: one checks whether a user has already saved a given address, the other lists
 * all contacts of a user.
 */
package com.lc.ibps.common.mail.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.mail.domain.MailLinkman;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;
import com.lc.ibps.common.mail.repository.MailLinkmanRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：MailLinkman 领域对象实现类 
 * </pre>
 */
@Repository
public class MailLinkmanRepositoryImpl extends AbstractRepository<String,MailLinkmanPo, MailLinkman> implements MailLinkmanRepository {

	/**
	 * Injected lazily, so the DAO bean is resolved on first use; it also serves the base
	 * repository's reads.
	 */
	@Resource
	@Lazy
	private MailLinkmanQueryDao mailLinkmanQueryDao;

	@Override
	public Class<MailLinkmanPo> getPoClass() {
		return MailLinkmanPo.class;
	}

	@Override
	protected IQueryDao<String, MailLinkmanPo> getQueryDao() {
		return mailLinkmanQueryDao;
	}
	
	/**
	 * 根据邮件地址找到联系人
	 * @param UserId
	 * @param LinkAddr
	 * @return
	 */
	@Override
	public MailLinkmanPo queryByUserIdAndLinkAddr(String UserId, String LinkAddr){
		// Returns the single contact saved by this user with this address, as the query DAO finds
		// it.
		return this.mailLinkmanQueryDao.queryByUserIdAndLinkAddr(UserId, LinkAddr);
	}
	/**
	 * 通过用户ID取得联系人列表
	 * @param UserId
	 * @return
	 */
	@Override
	public List<MailLinkmanPo> queryByUserId(String UserId){
		// Returns the user's contacts as the query DAO lists them, with no filtering here.
		return this.mailLinkmanQueryDao.queryByUserId(UserId);
	}
}
