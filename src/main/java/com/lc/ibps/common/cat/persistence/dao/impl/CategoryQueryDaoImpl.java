/*
 * Registers the CategoryQueryDao implementation as a Spring repository bean on
 * MyBatisQueryDaoImpl. Its namespace is CategoryPo's fully qualified class name, the same one
 * CategoryDaoImpl returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

@Repository
public class CategoryQueryDaoImpl extends MyBatisQueryDaoImpl<String, CategoryPo> implements CategoryQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return CategoryPo.class.getName();
	}
}
