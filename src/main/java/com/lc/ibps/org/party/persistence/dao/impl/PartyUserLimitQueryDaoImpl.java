/*
 * Read-side DAO for user limit records; it defines no queries of its own, only the shared
 * namespace, so reads come from the inherited base query DAO.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitQueryDao {

	private static final long serialVersionUID = 3117037859431358452L;

	@Override
	public String getNamespace() {
		return PartyUserLimitPo.class.getName();
	}


}
