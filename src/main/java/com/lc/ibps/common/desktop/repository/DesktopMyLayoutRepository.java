/*
 * Declares per-user desktop access: the effective template by fallback order, the saved layout, a
 * layout built with a column list, and lookup by system alias and user id.
 */
package com.lc.ibps.common.desktop.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.domain.DesktopMyLayout;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.persistence.entity.DesktopMyLayoutPo;

public interface DesktopMyLayoutRepository extends IRepository<String, DesktopMyLayoutPo, DesktopMyLayout> {

	/**
	 * 用户的桌面模板：自己保存的，否则授予的，否则默认管理的，否则内置的默认模板。
	 */
	String getMyDesktop(String systemAlias, String userId);

	DesktopMyLayoutPo getLayout(String systemAlias, String userId, List<DesktopColumnPo> columnList);

	DesktopMyLayoutPo getMyLayout(String systemAlias, String userId);

	/**
	 * Same pair lookup as the query DAO, by system alias and user id.
	 */
	DesktopMyLayoutPo getBySysAliasUserId(String sysAlias, String userId);
}
