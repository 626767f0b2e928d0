/*
 * Read DAO for PartyUniquePo declaring nothing beyond IQueryDao.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

public interface PartyUniqueQueryDao extends IQueryDao<String, PartyUniquePo> {
}
