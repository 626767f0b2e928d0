/*
 * Registers the AreaQueryDao implementation as a Spring repository bean on MyBatisQueryDaoImpl.
 * Its namespace is AreaPo's fully qualified class name, the same one AreaDaoImpl returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.AreaQueryDao;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;

@Repository
public class AreaQueryDaoImpl extends MyBatisQueryDaoImpl<String, AreaPo> implements AreaQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return AreaPo.class.getName();
	}
}
