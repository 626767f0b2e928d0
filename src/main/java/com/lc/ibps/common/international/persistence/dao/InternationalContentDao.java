/*
 * Write DAO for international content rows, adding deletion by resource id.
 */
package com.lc.ibps.common.international.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;

public interface InternationalContentDao extends IDao<String, InternationalContentPo> {

	void deleteByResId(String resId);
}
