/*
 * Write-side data access for API invocation records; apart from naming its MyBatis namespace after
 * the invoke entity class, it adds nothing to the inherited operations.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiInvokeDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiInvokeDaoImpl extends MyBatisDaoImpl<String, AuthApiInvokePo> implements AuthApiInvokeDao {
	private static final long serialVersionUID = 4027979796657296917L;

	@Override
	public String getNamespace() {
		return AuthApiInvokePo.class.getName();
	}

}
