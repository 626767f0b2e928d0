/*
 * Repository contract for attribute options: all options of an attribute, or the option with a
 * given value.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

/**
 * 扩展属性可选值。
 */
public interface PartyAttrOptRepository extends IRepository<String, PartyAttrOptPo, PartyAttrOpt> {

	List<PartyAttrOptPo> findByAttrId(String attrId);

	PartyAttrOptPo getByAttrIdValue(String attrID, String value);
}
