/*
 * Repository contract for extended attribute definitions. It covers lookups by party type and
 * user, by key, and by category and party type, plus guards that throw before deletes or key
 * reuse.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

/**
 * 扩展属性定义。
 */
public interface PartyAttrRepository extends IRepository<String, PartyAttrPo, PartyAttr> {

	List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId);

	List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId);

	PartyAttrPo getByAttrKey(String key);

	/**
	 * 有属性值的属性不能删除，抛出异常。
	 */
	void canDelete(String[] aryIds);

	/**
	 * key 已被其他属性使用时抛出异常；id 为空时为新增。
	 */
	void verify(String id, String key);

	/**
	 * Matches the type and partyType fields of PartyAttrPo, that is, the attribute category and
	 * the party type it applies to.
	 */
	List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType);
}
