/*
 * Write DAO for party attribute values, adding a delete of all values for one entity.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：组织扩展属性值定义 DAO实现
 * </pre>
 */
@Repository
public class PartyAttrValueDaoImpl extends MyBatisDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueDao {
	private static final long serialVersionUID = 7229615996497351632L;

	public String getNamespace() {
		return PartyAttrValuePo.class.getName();
	}

	@Override
	public void deleteByEntityId(String entityId) {
		// entityId is passed as the bare parameter to deleteByEntityId, so one call removes
		// whatever rows that statement matches for the entity.
		this.deleteByKey("deleteByEntityId", entityId);
		
	}

}
