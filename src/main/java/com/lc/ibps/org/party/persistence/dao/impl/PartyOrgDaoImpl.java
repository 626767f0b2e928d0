/*
 * Write-side DAO for organizations using the org entity's class name as namespace. Besides the
 * inherited operations it adds updateTenantId, which runs the updateTenantId statement with the
 * whole org object as its parameter.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgDaoImpl extends MyBatisDaoImpl<String, PartyOrgPo> implements PartyOrgDao {
	private static final long serialVersionUID = 6251136618097339297L;
    
    @Override
    public String getNamespace() {
        return PartyOrgPo.class.getName();
    }

	@Override
	public void updateTenantId(PartyOrgPo orgData) {
		this.updateByKey("updateTenantId", orgData);
	}
    
}
