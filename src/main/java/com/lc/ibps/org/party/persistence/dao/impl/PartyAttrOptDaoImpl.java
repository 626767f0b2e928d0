/*
 * Write DAO for attribute option values, adding a bulk delete by attribute.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：组织扩展属性可选值定义 DAO实现
 * </pre>
 */
@Repository
public class PartyAttrOptDaoImpl extends MyBatisDaoImpl<String, PartyAttrOptPo> implements PartyAttrOptDao {
	private static final long serialVersionUID = 7722813122770760100L;

	public String getNamespace() {
		return PartyAttrOptPo.class.getName();
	}

	@Override
	public void deleteByAttrIds(String[] attrIds) {
		// The whole attrIds array goes to deleteByAttrIds under the key ids in one call, so the
		// options of several attributes are removed together.
		this.deleteByKey("deleteByAttrIds", b().a("ids", attrIds).p());
	}

}
