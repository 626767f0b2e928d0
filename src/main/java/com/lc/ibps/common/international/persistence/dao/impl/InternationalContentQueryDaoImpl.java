/*
 * MyBatis read DAO for international content, sharing its namespace with the write DAO for the
 * same entity.
 */
package com.lc.ibps.common.international.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.international.persistence.dao.InternationalContentQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;

@Repository
public class InternationalContentQueryDaoImpl extends MyBatisQueryDaoImpl<String, InternationalContentPo> implements InternationalContentQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// Its statements must be declared under the fully qualified InternationalContentPo class
		// name.
		return InternationalContentPo.class.getName();
	}

	@Override
	public InternationalContentPo getByPo(InternationalContentPo po) {
		// Passes the whole entity as the parameter, so the getByPo statement decides which of its
		// fields take part in the match.
		return getByKey("getByPo", po);
	}
}
