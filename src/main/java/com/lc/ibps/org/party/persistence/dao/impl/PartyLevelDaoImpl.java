/*
 * Write-side DAO for party levels that supplies only the namespace, the level entity's class name,
 * to the inherited MyBatisDaoImpl operations and adds no methods of its own.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelDaoImpl extends MyBatisDaoImpl<String, PartyLevelPo> implements PartyLevelDao {
	private static final long serialVersionUID = 1556824252029822396L;
    
    @Override
    public String getNamespace() {
        return PartyLevelPo.class.getName();
    }
}
