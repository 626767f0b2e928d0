/*
 * Write DAO for language rows, with only the generic operations of IDao.
 */
package com.lc.ibps.common.international.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;

public interface InternationalLangDao extends IDao<String, InternationalLangPo> {
}
