/*
 * Read-side data access for client records under the client entity's class-name namespace. It adds
 * a single-record lookup by client key and one by client ID and secret together.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthClientPo> implements AuthClientQueryDao {
	private static final long serialVersionUID = -3120646041825948359L;

	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}

	@Override
	public AuthClientPo getByClientKey(String key) {
		return getByKey("getByClientKey", key);
	}

	@Override
	public AuthClientPo getByClientIdSecret(String clientId, String clientSecret) {
		// The ID and secret go in as the named parameters clientId and clientSecret, so a record
		// comes back only for a row matching both.
		return getByKey("getByClientIdSecret", b().a("clientId", clientId).a("clientSecret", clientSecret).p());
	}
}
