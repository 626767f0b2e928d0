/*
 * Read DAO for managed desktop layouts, adding a paged name search and a lookup of layouts by
 * granted participant ids and the isDef flag.
 */
package com.lc.ibps.common.desktop.persistence.dao;

import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

public interface DesktopManageQueryDao extends IQueryDao<String, DesktopManagePo> {

	/**
	 * 按名称（模糊）分页列出。
	 */
	List<DesktopManagePo> queryList(Map<String, Object> params, Page page);

	/**
	 * 授予参与者 orgId 的布局，orgId 为空时为不分组的布局。
	 */
	List<DesktopManagePo> getManageLayout(List<String> orgId, char isDef);
}
