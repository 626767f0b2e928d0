/*
 * Declares queries over PartyAttrValuePo, the extended-attribute values attached to party
 * entities. Values are found by attribute id, attribute key and value, or party id. Other methods
 * fold attribute values into key/value string maps.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;

import java.util.List;
import java.util.Map;

public interface PartyAttrValueRepository extends IRepository<String, PartyAttrValuePo, PartyAttrValue> {
	List<PartyAttrValuePo> findByUserIdAttrId(String partyEntityId, String attrId);

	List<PartyAttrValuePo> findByAttrId(String attrdefId);

	/**
	 * 通过扩展属性查询
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value); // attrKey

	/**
	 * Unlike the list-returning findByAttrKeyValue overloads, this one takes a String value and
	 * returns a single record.
	 */
	PartyAttrValuePo findByAttrKeyAndValue(String key, String value);//attrKey

	/**
	 * 通过扩展属性查询
	 * 
	 * @param key
	 * @param value
	 * @param type
	 * @return
	 */
	List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value, String type); // attrKey

	Map<String, String> getAttrValueByEmployeeId(String employeeId);

	/**
	 * 以文本框形式获取扩展属性的key value
	 * 
	 * @return
	 */
	Map<String, String> getAttrValueByVo(List<PartyAttrValueVo> vos);

	/**
	 * Takes several party ids with one key, so a single call can cover a batch of parties.
	 */
	List<PartyAttrValuePo> findAttrValuesByIdsAttKey(List<String> ids, String key);

	List<PartyAttrValuePo> findByPartyIdAttrKey(String partyId, String attrKey);

}
