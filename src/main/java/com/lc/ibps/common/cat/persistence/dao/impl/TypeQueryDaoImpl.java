/*
 * Registers the TypeQueryDao implementation as a Spring repository bean on MyBatisQueryDaoImpl.
 * Its namespace is TypePo's fully qualified class name, the same one TypeDaoImpl returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

@Repository
public class TypeQueryDaoImpl extends MyBatisQueryDaoImpl<String, TypePo> implements TypeQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return TypePo.class.getName();
	}
}
