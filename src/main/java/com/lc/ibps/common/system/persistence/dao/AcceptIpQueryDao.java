package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.AcceptIpPo;

/**
 * 接受IP规则 查询Dao接口
 */
public interface AcceptIpQueryDao extends IQueryDao<String, AcceptIpPo> {
}
