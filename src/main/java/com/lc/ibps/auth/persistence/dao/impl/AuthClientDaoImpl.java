/*
 * Write-side data access for client records, contributing only the client entity's class name as
 * namespace for the inherited MyBatis operations.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientDaoImpl extends MyBatisDaoImpl<String, AuthClientPo> implements AuthClientDao {
	private static final long serialVersionUID = 1980300058739143252L;

	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}

}
