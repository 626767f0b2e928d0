/*
 * Write-side DAO for user records; only the namespace is defined here and the persistence
 * operations come from the inherited base DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserDaoImpl extends MyBatisDaoImpl<String, PartyUserPo> implements PartyUserDao {


	private static final long serialVersionUID = 919836310808447158L;

	@Override
	public String getNamespace() {
		return PartyUserPo.class.getName();
	}

}
