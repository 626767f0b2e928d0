/*
 * Write-side data access for desktop layout records; every operation comes from the generic
 * MyBatis DAO base, and this class only names its namespace.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopLayoutDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopLayoutPo;

import org.springframework.stereotype.Repository;

/**
 * 接口实现：门户布局
 */
@Repository
public class DesktopLayoutDaoImpl extends MyBatisDaoImpl<String, DesktopLayoutPo> implements DesktopLayoutDao {
	
	private static final long serialVersionUID = 8563812460460889505L;

	/**
	 * Uses the same namespace as the layout query DAO.
	 */
	@Override
	public String getNamespace() {
		
		return DesktopLayoutPo.class.getName();
	}

}
