/*
 * Registers the TypeDao implementation as a Spring repository bean on MyBatisDaoImpl. Its
 * namespace is TypePo's fully qualified class name, the same one TypeQueryDaoImpl returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.TypeDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

@Repository
public class TypeDaoImpl extends MyBatisDaoImpl<String, TypePo> implements TypeDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return TypePo.class.getName();
	}
}
