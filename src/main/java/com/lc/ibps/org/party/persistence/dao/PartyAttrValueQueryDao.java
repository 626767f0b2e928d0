/*
 * Read DAO for PartyAttrValuePo that finds values by user and attribute, by attribute alone, or by
 * attribute key and value.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import java.util.List;

public interface PartyAttrValueQueryDao extends IQueryDao<String, PartyAttrValuePo> {

	List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId);

	List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value);

	/**
	 * Same lookup narrowed by a party type; the value is typed Object, so callers are not limited
	 * to strings.
	 */
	List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value, String partyType);

	List<PartyAttrValuePo> findByAttrId(String attrId);
}
