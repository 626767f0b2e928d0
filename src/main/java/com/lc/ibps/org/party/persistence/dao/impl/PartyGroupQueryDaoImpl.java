/*
 * Read-only group lookups using the group entity's class name as namespace. getByAlias passes the
 * alias itself, not a named parameter, to the getByAlias statement and returns a single group.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyGroupPo> implements PartyGroupQueryDao {
	private static final long serialVersionUID = -5799204151029782612L;
    
    @Override
    public String getNamespace() {
        return PartyGroupPo.class.getName();
    }

	@Override
	public PartyGroupPo getByAlias(String groupAlias) {
		return this.getByKey("getByAlias", groupAlias);
	}
}
