/*
 * Write-side DAO for party groups that supplies only the namespace, the group entity's class name,
 * to the inherited MyBatisDaoImpl operations; PartyGroupQueryDaoImpl returns the same namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupDaoImpl extends MyBatisDaoImpl<String, PartyGroupPo> implements PartyGroupDao {
	private static final long serialVersionUID = 7833226531771978197L;
    
    @Override
    public String getNamespace() {
        return PartyGroupPo.class.getName();
    }
}
