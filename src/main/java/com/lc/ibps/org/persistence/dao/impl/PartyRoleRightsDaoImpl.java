/*
 * Write DAO for role-rights records, built on the MyBatis base DAO.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：角色权限管理关系 DAO接口实现类
 * </pre>
 */
@Repository
public class PartyRoleRightsDaoImpl extends MyBatisDaoImpl<String, PartyRoleRightsPo> implements PartyRoleRightsDao{ 
	
	private static final long serialVersionUID = -1230682608428019033L;

	/**
	 * The namespace is the full class name of PartyRoleRightsPo.
	 */
	@Override 
	public String getNamespace() {
		return PartyRoleRightsPo.class.getName();
	}  
}
