/*
 * Write-side data access for app records under the app entity's class-name namespace, adding a
 * delete keyed by app key on top of the inherited operations.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppDaoImpl extends MyBatisDaoImpl<String, AuthAppPo> implements AuthAppDao {
	private static final long serialVersionUID = 3273286850792333720L;

	@Override
	public String getNamespace() {
		return AuthAppPo.class.getName();
	}

	@Override
	public void deleteByAppKey(String appKey) {
		// The app key is passed as the sole parameter, so the keyed statement decides which rows
		// match it.
		this.deleteByKey("deleteByAppKey", appKey);
	}
}
