/*
 * Read DAO for PartyAttrPo with single lookups by name or key, and list finders by party type, by
 * type plus party type, and by party type plus user id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

public interface PartyAttrQueryDao extends IQueryDao<String, PartyAttrPo> {

	PartyAttrPo getByName(String name);

	List<PartyAttrPo> findByPartyType(String partyType);

	List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId);

	PartyAttrPo getByAttrKey(String key);

	List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType);
}
