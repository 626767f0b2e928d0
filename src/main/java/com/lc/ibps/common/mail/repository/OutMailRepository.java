/*
 * Repository for stored mails: paged per-user listing, an unread count, server mail ids by setId
 * and type, JSON for a file by its id, and loading one mail by id, where the last two may throw
 * checked exceptions.
 */
package com.lc.ibps.common.mail.repository;

import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.mail.domain.OutMail;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

public interface OutMailRepository extends IRepository<String, OutMailPo, OutMail> {

	/**
	 * 用户的邮件（参数 userId，可加文件夹 types），最新的在前。
	 */
	List<OutMailPo> queryByUserId(Map<String, Object> params, Page page);

	/**
	 * 用户默认邮箱收件箱中未读邮件的数目。
	 */
	int getCountByUserId(String userId);

	List<String> getEmailIDBySetId(String setId, String type);

	String getFileJson(String fileId) throws Exception;

	OutMailPo getByID(String id) throws Exception;
}
