/*
 * Read-side data access for API invocation records: it only supplies the invoke entity's class
 * name as namespace, so every query comes from inherited MyBatisQueryDaoImpl methods.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiInvokeQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiInvokeQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthApiInvokePo> implements AuthApiInvokeQueryDao {
	private static final long serialVersionUID = -1407548013364589623L;

	@Override
	public String getNamespace() {
		return AuthApiInvokePo.class.getName();
	}

	
}
