/*
 * Read-side data access for app records under the app entity's class-name namespace, with one
 * added lookup that returns a single app by its key.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthAppPo> implements AuthAppQueryDao {
	private static final long serialVersionUID = -4482112162443191812L;

	@Override
	public String getNamespace() {
		return AuthAppPo.class.getName();
	}

	@Override
	public AuthAppPo getByAppKey(String key) {
		// Passes the key directly as the only parameter and returns one record, not a list.
		return getByKey("getByAppKey", key);
	}
}
