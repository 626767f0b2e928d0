package com.lc.ibps.common.ds.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;

public interface DataSourceDao extends IDao<String, DataSourcePo> {
}
