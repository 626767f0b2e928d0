/*
 * Declares lookups of managed layouts: the template granted to a user, and the template and design
 * page of the ungrouped default.
 */
package com.lc.ibps.common.desktop.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

public interface DesktopManageRepository extends IRepository<String, DesktopManagePo, DesktopManage> {

	/**
	 * 授予该用户的生效布局的模板，没有时为 null。
	 */
	String getHasRightsLayout(String userId);

	/**
	 * 不分组的生效布局的模板，没有时为 null。
	 */
	String getDefaultManagerLayout();

	/**
	 * 不分组的生效布局的设计页，没有时为 null。
	 */
	String getDefaultDesignHtml();
}
