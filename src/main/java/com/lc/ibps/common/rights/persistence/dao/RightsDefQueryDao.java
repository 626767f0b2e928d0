package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

/**
 * 权限定义 查询Dao接口
 */
public interface RightsDefQueryDao extends IQueryDao<String, RightsDefPo> {
}
