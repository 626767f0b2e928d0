/*
 * Write DAO for user records; apart from the namespace, its behaviour is inherited from
 * MyBatisDaoImpl.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户信息 DAO实现
 * </pre>
 */
@Repository
public class DefaultPartyUserDaoImpl extends MyBatisDaoImpl<String, DefaultPartyUserPo> implements DefaultPartyUserDao {
	private static final long serialVersionUID = 7663930715196675160L;

	@Override
	public String getNamespace() {
		// Matches the value the user query DAO returns, since both are named after
		// DefaultPartyUserPo.
		return DefaultPartyUserPo.class.getName();
	}
}
