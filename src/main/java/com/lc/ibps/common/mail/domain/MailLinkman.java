/*
 * Domain service for a user's mail contacts. addOrUpdateMailLinkman takes a mail's
 * semicolon-separated recipient names and addresses and pairs them by position. For each address
 * it either refreshes that sender's existing contact or creates a new one. The DAOs are fetched
 * lazily through AppUtil and cached in fields.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanDao;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * 邮件联系人
 */
@Service
public class MailLinkman extends AbstractDomain<String, MailLinkmanPo>{

	private static final long serialVersionUID = 8489229403883695206L;

	private MailLinkmanDao mailLinkmanDao;
	private MailLinkmanQueryDao mailLinkmanQueryDao;

	private MailLinkmanDao mailLinkmanDao(){
		if(mailLinkmanDao == null){
			mailLinkmanDao = AppUtil.getBean(MailLinkmanDao.class);
		}
		return mailLinkmanDao;
	}

	private MailLinkmanQueryDao mailLinkmanQueryDao(){
		if(mailLinkmanQueryDao == null){
			mailLinkmanQueryDao = AppUtil.getBean(MailLinkmanQueryDao.class);
		}
		return mailLinkmanQueryDao;
	}

	@Override
	protected void init() {
		
	}

	/**
	 * 获取PO类型
	 */
	@Override
	public Class<MailLinkmanPo> getPoClass() {
		return MailLinkmanPo.class;
	}

	@Override
	protected IDao<String, MailLinkmanPo> getInternalDao() {
		return mailLinkmanDao();
	}

	@Override
	protected IQueryDao<String, MailLinkmanPo> getInternalQueryDao() {
		return mailLinkmanQueryDao();
	}

	/**
	 * 保存邮件联系人
	 * @param send 邮件发送人id
	 * @param names 联系人名字,以;号隔开
	 * @param linkAddrs 联系人邮件地址,以;号隔开
	 */
	public void addOrUpdateMailLinkman(String send, String names, String linkAddrs){
		// If both are blank the method ends here. If only one is empty, the next test fails as
		// well, so contacts are saved only when both lists are given.
		if(StringUtil.isBlank(names) && StringUtil.isBlank(linkAddrs)){
			return;
		}
		if(StringUtil.isNotEmpty(names) && StringUtil.isNotEmpty(linkAddrs)){
			// String.split drops trailing empty parts, so "A;B;" gives two names. With "a@x;b@x"
			// this yields the pairs (A, a@x) and (B, b@x).
			String[] name = names.split(";");
			String[] linkAddr = linkAddrs.split(";");
			// Names and addresses pair by position. The shorter list drives the loop, so any names
			// or addresses past that count are ignored.
			for (int i=0; i< name.length && i< linkAddr.length; i++){
				// A contact is matched by sender and address only; the name plays no part in the
				// lookup.
				MailLinkmanPo linkman = mailLinkmanQueryDao().queryByUserIdAndLinkAddr(send, linkAddr[i]);
				if(BeanUtils.isNotEmpty(linkman)){
					// For a known contact only the update time changes, and a different name
					// passed in this call does not replace the stored one.
					linkman.setUpdateTime(new Date());
					mailLinkmanDao().update(linkman);
				}else{
					linkman = new MailLinkmanPo();
					linkman.setId(UniqueIdUtil.getId());
					linkman.setUserId(send);
					linkman.setLinkName(name[i]);
					linkman.setLinkAddress(linkAddr[i]);
					linkman.setCreateTime(new Date());
					linkman.setUpdateTime(new Date());
					mailLinkmanDao().create(linkman);
				}
			}
		}

	}
}
