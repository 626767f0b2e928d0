/*
 * Read-only lookups of party attribute values. Each method names a statement key and its
 * parameters and hands them to the inherited findByKey. The namespace is the value entity's class
 * name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrValueQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueQueryDao {
	private static final long serialVersionUID = 5019946612062428261L;
    
    @Override
    public String getNamespace() {
        return PartyAttrValuePo.class.getName();
    }

	/**
	 * 根据用户ID和属性ID查询属性值
	 */
	@Override
	public List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId) {
		return findByKey("findByUserIdAttrId", b()
				.a("userId", userId)
				.a("attrId", attrId)
				.p());
	}

	/**
	 * Passes partyType as null explicitly, so this overload sends the same three keys (_key,
	 * _value and partyType) to the findByAttrKeyValue statement as the three-argument version
	 * below; only the partyType value differs.
	 */
	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value) {
		return findByKey("findByAttrKeyValue", b()
				.a("_key", key)
				.a("_value", value)
				.a("partyType", null)
				.p());
	}

	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value, String partyType) {
		return findByKey("findByAttrKeyValue", b()
				.a("_key", key)
				.a("_value", value)
				.a("partyType", partyType)
				.p());
	}

	@Override
	public List<PartyAttrValuePo> findByAttrId(String attrId) {
		return this.findByKey("findByAttrId", 
				b()
					.a("attrId", attrId)
					.p());
	}
}
