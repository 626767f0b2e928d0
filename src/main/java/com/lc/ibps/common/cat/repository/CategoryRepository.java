/*
 * Declares category lookups beyond the generic repository: fetching a category by its key, and
 * checking whether a sequence number is already taken.
 */
package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

public interface CategoryRepository extends IRepository<String, CategoryPo, Category> {

	CategoryPo getByCateKey(String categoryKey);

	/**
	 * 序号是否已被主键不是 id 的分类占用。
	 */
	Boolean isSnExist(String id, Integer sn);
}
