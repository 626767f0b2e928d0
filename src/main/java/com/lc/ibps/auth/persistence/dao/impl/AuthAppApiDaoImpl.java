/*
 * Write-side data access for app API definitions under the app API entity's class-name namespace,
 * adding a delete of the API rows that belong to one app key.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppApiDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppApiDaoImpl extends MyBatisDaoImpl<String, AuthAppApiPo> implements AuthAppApiDao {
	private static final long serialVersionUID = 835166391893925735L;

	@Override
	public String getNamespace() {
		return AuthAppApiPo.class.getName();
	}

	@Override
	public void deleteByAppKey(String appKey) {
		// The app key is passed as the sole, unnamed parameter, so one call removes every row the
		// statement matches for that app.
		this.deleteByKey("deleteByAppKey", appKey);
	}
}
