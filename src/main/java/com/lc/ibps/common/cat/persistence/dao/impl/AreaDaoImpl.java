/*
 * Registers the AreaDao implementation as a Spring repository bean on MyBatisDaoImpl. Its
 * namespace is AreaPo's fully qualified class name, the same one AreaQueryDaoImpl returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.AreaDao;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;

@Repository
public class AreaDaoImpl extends MyBatisDaoImpl<String, AreaPo> implements AreaDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return AreaPo.class.getName();
	}
}
