/*
 * Repository for mail contacts, with a lookup by owner and address that yields at most one contact
 * and a list by owner alone.
 */
package com.lc.ibps.common.mail.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.mail.domain.MailLinkman;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

public interface MailLinkmanRepository extends IRepository<String, MailLinkmanPo, MailLinkman> {

	MailLinkmanPo queryByUserIdAndLinkAddr(String UserId, String LinkAddr);

	/**
	 * 用户的联系人，最近用过的在前。
	 */
	List<MailLinkmanPo> queryByUserId(String UserId);
}
