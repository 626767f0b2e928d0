/*
 * Read DAO for PartyGroupPo that adds one lookup of a single group by alias.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

public interface PartyGroupQueryDao extends IQueryDao<String, PartyGroupPo> {

	PartyGroupPo getByAlias(String groupAlias);
}
