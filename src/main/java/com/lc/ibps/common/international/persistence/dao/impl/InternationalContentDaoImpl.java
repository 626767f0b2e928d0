/*
 * MyBatis write DAO for international content, using the same namespace as
 * InternationalContentQueryDaoImpl.
 */
package com.lc.ibps.common.international.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.international.persistence.dao.InternationalContentDao;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;

@Repository
public class InternationalContentDaoImpl extends MyBatisDaoImpl<String, InternationalContentPo> implements InternationalContentDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// Its statements must be declared under the fully qualified InternationalContentPo class
		// name.
		return InternationalContentPo.class.getName();
	}

	@Override
	public void deleteByResId(String resId) {
		// Passes the resource id to the deleteByResId mapper statement.
		deleteByKey("deleteByResId", resId);
	}
}
