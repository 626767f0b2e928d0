/*
 * MyBatis read DAO for rights configurations with no queries of its own; it only reports
 * RightsConfigPo's fully qualified class name as its namespace.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import org.springframework.stereotype.Repository;

@Repository
public class RightsConfigQueryDaoImpl extends MyBatisQueryDaoImpl<String, RightsConfigPo> implements RightsConfigQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return RightsConfigPo.class.getName();
	}
}
