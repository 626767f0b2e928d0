/*
 * Read-side MyBatis DAO for a user's saved mail contacts: one method finds a single contact by
 * user and address, used to check whether it is already saved, and the other lists all of a user's
 * contacts.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：MailLinkman 处理实现类 
 * </pre>
 */
@Repository
public class MailLinkmanQueryDaoImpl extends MyBatisQueryDaoImpl<String, MailLinkmanPo> implements MailLinkmanQueryDao {
	
	private static final long serialVersionUID = -1021303247635350324L;

	@Override
	public String getNamespace() {
		return MailLinkmanPo.class.getName();
	}
	/**
	 * 通过用户ID和联系人地址查询该用户是否已保存过该联系人
	 * @param UserId
	 * @param LinkAddr
	 * @return
	 */
	@Override
	public MailLinkmanPo queryByUserIdAndLinkAddr(String UserId,String LinkAddr){
		// The capitalised keys "UserId" and "LinkAddr" are the names the mapped statement reads,
		// so they must stay in this exact case.
		Map<String,Object> params = new HashMap<>();
		params.put("UserId", UserId);
		params.put("LinkAddr", LinkAddr);
		// getOne is used because at most one saved contact is expected per user and address pair.
		return getOne("queryByUserIdAndLinkAddr", params);
	} 

	@Override
	public List<MailLinkmanPo> queryByUserId(String UserId) {
		Map<String,Object> params = new HashMap<>();
		params.put("UserId", UserId);
		// findByKey returns every row the statement matches, as a list.
		return findByKey("queryByUserId", params);
	}
}
