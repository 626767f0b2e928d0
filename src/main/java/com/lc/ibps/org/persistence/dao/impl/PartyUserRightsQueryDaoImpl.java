/*
 * Query DAO for user-rights records, built on the MyBatis base query DAO.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyUserRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：用户权限管理关系查询 DAO接口实现类
 * </pre>
 */
@Repository
public class PartyUserRightsQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserRightsPo> implements PartyUserRightsQueryDao{ 
	
	private static final long serialVersionUID = 9079426357565301617L;
	
	/**
	 * Returns the same namespace as PartyUserRightsDaoImpl, the full class name of
	 * PartyUserRightsPo.
	 */
	@Override 
	public String getNamespace() {
		return PartyUserRightsPo.class.getName();
	}  
}
