/*
 * MyBatis read DAO for rights definitions with no queries of its own; it only reports
 * RightsDefPo's fully qualified class name as its namespace.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import org.springframework.stereotype.Repository;

@Repository
public class RightsDefQueryDaoImpl extends MyBatisQueryDaoImpl<String, RightsDefPo> implements RightsDefQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return RightsDefPo.class.getName();
	}
}
