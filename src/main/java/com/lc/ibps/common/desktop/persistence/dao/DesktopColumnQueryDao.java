/*
 * Read DAO for desktop columns: lookup by alias with or without an enabled filter, a total count,
 * the columns visible to a set of groups, and all enabled columns.
 */
package com.lc.ibps.common.desktop.persistence.dao;

import java.util.List;
import java.util.Map;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

public interface DesktopColumnQueryDao extends IQueryDao<String, DesktopColumnPo> {

	DesktopColumnPo getByAlias(String alias);

	/**
	 * isEnabled 为空时不论启用状态。
	 */
	DesktopColumnPo getByAlias(String alias, String isEnabled);

	Integer getCounts();

	/**
	 * 启用的公共栏目及授予分组 groupIds 的栏目。
	 */
	List<DesktopColumnPo> getByUserIdFilter(Map<String, Object> params);

	List<DesktopColumnPo> findALLEnabled();
}
