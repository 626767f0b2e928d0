/*
 * Write-side DAO for user limit records, adding one delete keyed by account.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitDaoImpl extends MyBatisDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitDao {


	private static final long serialVersionUID = -3891303456770343741L;

	@Override
	public String getNamespace() {
		return PartyUserLimitPo.class.getName();
	}

	@Override
	public void deleteByAccount(String account) {
		// The account string is passed on as the sole statement parameter.
		deleteByKey("deleteByAccount", account);
	}

}
