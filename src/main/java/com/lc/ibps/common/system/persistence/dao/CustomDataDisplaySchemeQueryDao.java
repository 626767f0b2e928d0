package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

/**
 * 自定义数据展示方案 查询Dao接口
 */
public interface CustomDataDisplaySchemeQueryDao extends IQueryDao<String, CustomDataDisplaySchemePo> {
}
