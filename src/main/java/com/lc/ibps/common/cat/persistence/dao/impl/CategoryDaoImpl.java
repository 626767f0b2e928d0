/*
 * Registers the CategoryDao implementation as a Spring repository bean on MyBatisDaoImpl. Its
 * namespace is CategoryPo's fully qualified class name, the same one CategoryQueryDaoImpl returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

@Repository
public class CategoryDaoImpl extends MyBatisDaoImpl<String, CategoryPo> implements CategoryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return CategoryPo.class.getName();
	}
}
