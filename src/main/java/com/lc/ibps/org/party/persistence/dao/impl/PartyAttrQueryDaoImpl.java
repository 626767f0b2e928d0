/*
 * Read DAO for party attribute definitions, found by name, key, party type, or party type with a
 * user or an attribute type.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：组织扩展属性列定义 查询DAO实现
 * </pre>
 */
@Repository
public class PartyAttrQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrPo> implements PartyAttrQueryDao {
	private static final long serialVersionUID = -4307861717096552032L;

	public String getNamespace() {
		return PartyAttrPo.class.getName();
	}

	@Override
	public PartyAttrPo getByName(String name) {
		// name here and key in getByAttrKey are passed bare, while the list lookups send their
		// values under named keys.
		return getByKey("getByName", name);
	}

	@Override
	public List<PartyAttrPo> findByPartyType(String partyType) {
		return findByKey("findByPartyType", b().a("partyType", partyType).p());
	}

	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId) {
		// Both the party type and the user id reach the statement, so results depend on the user
		// as well as the type.
		return findByKey("findByPartyTypeUserId4Get", b().a("partyType", partyType).a("userId", userId).p());
	}

	@Override
	public PartyAttrPo getByAttrKey(String key) {
		return getByKey("getByAttrKey", key);
	}

	@Override
	public List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType) {
		// The argument order is type then partyType, but the keys are filled in the other order;
		// callers must pass the attribute type first.
		return findByKey("findByTypeAndPartyType", b().a("partyType", partyType).a("type", type).p());
	}
}
