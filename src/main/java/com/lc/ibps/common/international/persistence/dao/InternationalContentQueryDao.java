/*
 * Read DAO for international content rows, adding a lookup that takes an example entity instead of
 * a single key.
 */
package com.lc.ibps.common.international.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;

public interface InternationalContentQueryDao extends IQueryDao<String, InternationalContentPo> {

	/**
	 * 同一资源、同一语言的内容。
	 */
	InternationalContentPo getByPo(InternationalContentPo po);
}
