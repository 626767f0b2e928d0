/*
 * Read-side MyBatis DAO for mail records: it lists mail ids for a mail configuration, optionally
 * filtered by folder type, pages a user's mail, and counts unread inbox mail for a configuration.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.constants.Bool;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：OutMail 处理实现类 
 * </pre>
 */
@Repository
public class OutMailQueryDaoImpl extends MyBatisQueryDaoImpl<String, OutMailPo> implements OutMailQueryDao {
	
	private static final long serialVersionUID = -7006052377623476054L;

	@Override
	public String getNamespace() {
		return OutMailPo.class.getName();
	}

	@Override
	public List<String> getEmailIDBySetId(String setId, String type) {
		Map<String,Object> map = new HashMap<>();
		map.put("setId", setId);
		// A null or empty type leaves the "type" key out of the map entirely instead of passing an
		// empty value to the statement.
		if(StringUtil.isNotEmpty(type)){
			map.put("type",type);
		}
		// findList returns the values selected by the statement, here the mail ids as strings.
		return this.findList("getEmailIDBySetId", map);
	}
	
	/**
     * 分页查询用户邮件
     * 
     * @param params
     * @param page
     * @return
     */
	@Override
	public List<OutMailPo> queryByUserId(Map<String, Object> params, Page page) {
		// The caller's params map is passed through unchanged, and the Page object drives the
		// paging of the result.
		return this.query("queryByUserId", params, page);
	}

	/**
     * 获取收件箱未读邮件总数
     * 
     * @param setId
     * @return
     */
	@Override
	public int getCountBySetId(String setId) {
		Map<String,Object> map = new HashMap<>();
		map.put("setId", setId);
        // Unread is expressed as Bool.FALSE's value and the folder as the inbox key, so only
        // unread mail in the inbox is counted for the given configuration id.
        map.put("isRead", Bool.FALSE.value());
        map.put("types", MailFolder.INBOX.key());
		// countByKey runs the named count statement with this map and returns its result as an
		// int.
		return countByKey("getCountByUserId", map);
	}
}
