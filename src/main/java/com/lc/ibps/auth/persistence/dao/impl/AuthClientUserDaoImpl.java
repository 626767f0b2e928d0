/*
 * Write-side data access for client-user records, contributing only the client-user entity's class
 * name as namespace for the inherited MyBatis operations.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientUserDao;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientUserDaoImpl extends MyBatisDaoImpl<String, AuthClientUserPo> implements AuthClientUserDao {
	private static final long serialVersionUID = -4338906300276702687L;

	@Override
	public String getNamespace() {
		return AuthClientUserPo.class.getName();
	}

}
