/*
 * Read DAO for attribute option values, looked up per attribute or per attribute and value.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：组织扩展属性可选值定义 查询DAO实现
 * </pre>
 */
@Repository
public class PartyAttrOptQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrOptPo> implements PartyAttrOptQueryDao {
	private static final long serialVersionUID = -3378311686908008499L;

	public String getNamespace() {
		return PartyAttrOptPo.class.getName();
	}

	@Override
	public List<PartyAttrOptPo> findByAttrId(String attrId) {
		// attrId is passed as the bare parameter, whereas getByAttrIdValue below sends its two
		// arguments under the keys attrId and value.
		return this.findByKey("findByAttrId", attrId);
	}

	@Override
	public PartyAttrOptPo getByAttrIdValue(String attrID, String value) {
		// Expects at most one option per attribute and value, since the single-result lookup is
		// used.
		return this.getByKey("getByAttrIdValue", b().a("attrId", attrID).a("value", value).p());
	}

}
