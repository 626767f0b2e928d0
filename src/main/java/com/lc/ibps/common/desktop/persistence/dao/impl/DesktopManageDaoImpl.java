/*
 * Write-side data access for custom desktop layout records, taking every operation from the
 * generic MyBatis DAO base and supplying only the namespace.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

import org.springframework.stereotype.Repository;

/**
 * 接口实现：自定义布局
 */
@Repository
public class DesktopManageDaoImpl extends MyBatisDaoImpl<String, DesktopManagePo> implements DesktopManageDao {
	
	private static final long serialVersionUID = 5683652671390148058L;

	/**
	 * Shared with the custom-layout query DAO.
	 */
	@Override
	public String getNamespace() {
		return DesktopManagePo.class.getName();
	}

}
