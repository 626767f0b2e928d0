/*
 * Read queries for URL permissions, adding a list of those whose enable flag equals the given
 * string.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlPermissionPo;
import java.util.List;

/**
 * URL权限 查询Dao接口
 */
public interface UrlPermissionQueryDao extends IQueryDao<String, UrlPermissionPo> {

	List<UrlPermissionPo> getAllByEnable(String enable);
}
