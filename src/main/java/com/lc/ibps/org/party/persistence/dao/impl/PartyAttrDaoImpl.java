/*
 * Write DAO for party attribute definitions; only the namespace is supplied here.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：组织扩展属性列定义 DAO实现
 * </pre>
 */
@Repository
public class PartyAttrDaoImpl extends MyBatisDaoImpl<String, PartyAttrPo> implements PartyAttrDao {
	private static final long serialVersionUID = -4520056201944327282L;

	public String getNamespace() {
		// Same namespace as the attribute query DAO, both taken from PartyAttrPo.
		return PartyAttrPo.class.getName();
	}

}
