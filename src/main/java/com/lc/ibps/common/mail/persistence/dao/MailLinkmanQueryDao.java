/*
 * Read DAO for mail contacts: one contact matched by owner and address, or every contact one user
 * owns.
 */
package com.lc.ibps.common.mail.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

public interface MailLinkmanQueryDao extends IQueryDao<String, MailLinkmanPo> {

	MailLinkmanPo queryByUserIdAndLinkAddr(String UserId, String LinkAddr);

	List<MailLinkmanPo> queryByUserId(String UserId);
}
