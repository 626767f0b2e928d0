/*
 * Read-side data access for client-user records: it supplies only the client-user entity's class
 * name as namespace and declares no queries of its own.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientUserQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthClientUserPo> implements AuthClientUserQueryDao {
	private static final long serialVersionUID = 320637849538952588L;

	@Override
	public String getNamespace() {
		return AuthClientUserPo.class.getName();
	}
}
