/*
 * Read access to stored data source records, adding a single-record lookup by alias.
 */
package com.lc.ibps.common.ds.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;

public interface DataSourceQueryDao extends IQueryDao<String, DataSourcePo> {

	DataSourcePo getByAlias(String alias);
}
