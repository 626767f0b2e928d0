/*
 * Read DAO for PartyAttrOptPo that lists the options of one attribute or returns the single option
 * matching an attribute id and a value.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

public interface PartyAttrOptQueryDao extends IQueryDao<String, PartyAttrOptPo> {

	List<PartyAttrOptPo> findByAttrId(String attrId);

	PartyAttrOptPo getByAttrIdValue(String attrID, String value);
}
