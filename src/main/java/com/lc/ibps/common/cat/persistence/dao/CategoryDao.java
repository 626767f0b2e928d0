/*
 * Declares the CategoryPo DAO with String ids; every operation is inherited from IDao.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

public interface CategoryDao extends IDao<String, CategoryPo> {
}
