/*
 * Read-side data access for API grant records, querying under the grant entity's class-name
 * namespace. Each finder passes its arguments as named parameters to a keyed statement and returns
 * every matching row.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiGrantQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthApiGrantPo> implements AuthApiGrantQueryDao {
	private static final long serialVersionUID = 503379964670378375L;

	@Override
	public String getNamespace() {
		return AuthApiGrantPo.class.getName();
	}
	
	@Override
	public List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey) {
		// Both keys go in as the named parameters grantKey and appKey, and the result is a list
		// because several grants can match one pair.
		return findByKey("findByGrantKeyAppKey", b().a("grantKey", grantKey).a("appKey", appKey).p());
	}
	
	@Override
	public List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey) {
		// The current time goes in as nowTime when the call is made, so the same grantType and
		// grantKey can return different rows at different moments.
		return findByKey("findByGrantTypeGrantKey", b().a("grantType", grantType).a("grantKey", grantKey).a("nowTime", new Date()).p());
	}

}
