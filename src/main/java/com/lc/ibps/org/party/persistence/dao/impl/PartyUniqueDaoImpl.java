/*
 * Write-side DAO for PartyUniquePo records; it declares nothing beyond the namespace, leaving
 * every operation to the inherited base DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUniqueDaoImpl extends MyBatisDaoImpl<String, PartyUniquePo> implements PartyUniqueDao {


	private static final long serialVersionUID = 5443176593046254197L;

	@Override
	public String getNamespace() {
		return PartyUniquePo.class.getName();
	}


}
