/*
 * Read-side counterpart of the unique-record DAO; it adds no queries and only names the same
 * namespace, so all reads come from the base query DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUniqueQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUniquePo> implements PartyUniqueQueryDao {

	private static final long serialVersionUID = -461734202935110924L;

	@Override
	public String getNamespace() {
		return PartyUniquePo.class.getName();
	}


}
