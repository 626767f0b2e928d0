/*
 * Write DAO for PartyOrgPo with an extra tenant-id update that takes a whole org record.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

public interface PartyOrgDao extends IDao<String, PartyOrgPo> {

	void updateTenantId(PartyOrgPo orgData);
}
