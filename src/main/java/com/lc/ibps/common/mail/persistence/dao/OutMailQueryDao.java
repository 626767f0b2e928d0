/*
 * Read DAO for mails: server-side mail ids by setId and type, a paged per-user query driven by a
 * parameter map, and a count of mails per setId.
 */
package com.lc.ibps.common.mail.persistence.dao;

import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

public interface OutMailQueryDao extends IQueryDao<String, OutMailPo> {

	/**
	 * 邮件在服务器上的标识，最新的在前。
	 */
	List<String> getEmailIDBySetId(String setId, String type);

	List<OutMailPo> queryByUserId(Map<String, Object> params, Page page);

	int getCountBySetId(String setId);
}
