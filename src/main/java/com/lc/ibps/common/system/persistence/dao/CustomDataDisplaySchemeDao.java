package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

/**
 * 自定义数据展示方案 Dao接口
 */
public interface CustomDataDisplaySchemeDao extends IDao<String, CustomDataDisplaySchemePo> {
}
