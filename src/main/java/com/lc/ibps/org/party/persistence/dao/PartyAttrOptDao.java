/*
 * Write DAO for PartyAttrOptPo that adds a bulk delete keyed by an array of attribute ids.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

public interface PartyAttrOptDao extends IDao<String, PartyAttrOptPo> {

	void deleteByAttrIds(String[] attrIds);
}
