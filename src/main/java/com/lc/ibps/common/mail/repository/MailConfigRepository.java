/*
 * Repository for mailbox configurations that adds four kinds of operation: a server connection
 * test that can throw MessagingException, conversion to the mail component's MailSetting, folder
 * tree nodes built from an id, and a user's default or all configurations.
 */
package com.lc.ibps.common.mail.repository;

import java.util.List;

import javax.mail.MessagingException;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.mail.domain.MailConfig;
import com.lc.ibps.common.mail.entity.OutMailTree;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.components.mail.model.MailSetting;

public interface MailConfigRepository extends IRepository<String, MailConfigPo, MailConfig> {

	void testConnection(MailConfigPo mailConfig) throws MessagingException;

	MailSetting convertMailSetting(MailConfigPo mailConfig);

	List<OutMailTree> getTreeData(String id);

	/**
	 * 用户的默认邮箱，没有时为 null。
	 */
	MailConfigPo getDefault(String userId);

	List<MailConfigPo> getByUserId(String userId);
}
