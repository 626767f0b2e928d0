/*
 * Category repository that hands key lookups and sequence-number checks to named queries on the
 * category DAO, and reports the cache name ibps.category.
 */
package com.lc.ibps.common.cat.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.repository.CategoryRepository;

@Repository
public class CategoryRepositoryImpl extends AbstractRepository<String, CategoryPo, Category> implements CategoryRepository {

	@Resource
	@Lazy
	private CategoryQueryDao categoryQueryDao;

	@Override
	public Class<CategoryPo> getPoClass() {
		return CategoryPo.class;
	}

	@Override
	protected IQueryDao<String, CategoryPo> getQueryDao() {
		return categoryQueryDao;
	}

	/**
	 * The dictionary and type repositories return this same cache name.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public CategoryPo getByCateKey(String categoryKey) {
		return categoryQueryDao.getByKey("getByCateKey", categoryKey);
	}

	/**
	 * True when the countBySn query, given id and sn, counts at least one row. A count of 2 gives
	 * true, and 0 gives false.
	 */
	@Override
	public Boolean isSnExist(String id, Integer sn) {
		return categoryQueryDao.countByKey("countBySn", b().a("id", id).a("sn", sn).p()) > 0;
	}
}
