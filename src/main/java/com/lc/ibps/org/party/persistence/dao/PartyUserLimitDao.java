/*
 * Write-side DAO for PartyUserLimitPo records with String ids, plus a delete that picks rows by
 * account name instead of by id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

public interface PartyUserLimitDao extends IDao<String, PartyUserLimitPo> {

	void deleteByAccount(String account);
}
