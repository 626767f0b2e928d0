/*
 * Write-side DAO for position records, registered as a Spring repository; all persistence
 * operations are inherited and this class only supplies the mapping namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionDaoImpl extends MyBatisDaoImpl<String, PartyPositionPo> implements PartyPositionDao {

	private static final long serialVersionUID = -2541318564223183681L;

	@Override
	public String getNamespace() {
		// Same string as the position query DAO returns.
		return PartyPositionPo.class.getName();
	}

}
