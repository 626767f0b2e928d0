/*
 * Write DAO for PartyAttrValuePo that adds a delete keyed by entity id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

public interface PartyAttrValueDao extends IDao<String, PartyAttrValuePo> {

	void deleteByEntityId(String entityId);
}
