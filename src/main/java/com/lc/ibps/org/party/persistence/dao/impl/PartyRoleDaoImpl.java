/*
 * Write-side DAO for roles with no methods of its own beyond naming the namespace; everything else
 * is inherited from the base DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleDaoImpl extends MyBatisDaoImpl<String, PartyRolePo> implements PartyRoleDao {

	private static final long serialVersionUID = 6034982599096842336L;


	@Override
	public String getNamespace() {
		return PartyRolePo.class.getName();
	}

}
