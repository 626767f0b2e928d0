/*
 * Query DAO for role-rights records, built on the MyBatis base query DAO.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：角色权限管理关系查询 DAO接口实现类
 * </pre>
 */
@Repository
public class PartyRoleRightsQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyRoleRightsPo> implements PartyRoleRightsQueryDao{ 
	
	private static final long serialVersionUID = 4563705994521518167L;
	
	/**
	 * Returns the same namespace as PartyRoleRightsDaoImpl, the full class name of
	 * PartyRoleRightsPo.
	 */
	@Override 
	public String getNamespace() {
		return PartyRoleRightsPo.class.getName();
	}  
}
