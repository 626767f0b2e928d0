/*
 * Read DAO for language rows, with only the generic query operations of IQueryDao.
 */
package com.lc.ibps.common.international.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;

public interface InternationalLangQueryDao extends IQueryDao<String, InternationalLangPo> {
}
