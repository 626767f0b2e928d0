/*
 * Read-side DAO for PartyUserLimitPo with String ids; it declares nothing beyond the generic
 * IQueryDao contract.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

public interface PartyUserLimitQueryDao extends IQueryDao<String, PartyUserLimitPo> {
}
