/*
 * Write-side DAO for employee records that adds nothing to the inherited MyBatisDaoImpl operations
 * except the namespace, the employee entity's class name, which PartyEmployeeQueryDaoImpl also
 * returns.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeDaoImpl extends MyBatisDaoImpl<String, PartyEmployeePo> implements PartyEmployeeDao {
	private static final long serialVersionUID = 8069776510733868718L;
    
    @Override
    public String getNamespace() {
        return PartyEmployeePo.class.getName();
    }
}
