/*
 * Declares desktop column access by alias, a total count, and filling column names into design
 * markup.
 */
package com.lc.ibps.common.desktop.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

public interface DesktopColumnRepository extends IRepository<String, DesktopColumnPo, DesktopColumn> {

	DesktopColumnPo getByAlias(String alias);

	Integer getCounts();

	/**
	 * 设计页中带 data-alias 的栏目元素填上 columnList 中该栏目的名称，不在其中的栏目留空。
	 */
	String parserDesignHtml(String designHtml, List<DesktopColumnPo> columnList);
}
