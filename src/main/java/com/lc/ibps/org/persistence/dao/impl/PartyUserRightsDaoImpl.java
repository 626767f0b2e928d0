/*
 * Write DAO for user-rights records, built on the MyBatis base DAO.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyUserRightsDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：用户权限管理关系 DAO接口实现类
 * </pre>
 */
@Repository
public class PartyUserRightsDaoImpl extends MyBatisDaoImpl<String, PartyUserRightsPo> implements PartyUserRightsDao{ 
	
	private static final long serialVersionUID = 282663524422879888L;

	/**
	 * The namespace is the full class name of PartyUserRightsPo.
	 */
	@Override 
	public String getNamespace() {
		return PartyUserRightsPo.class.getName();
	}  
}
