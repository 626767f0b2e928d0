/*
 * Write-side data access for a user's own desktop layout records; every operation comes from the
 * generic MyBatis DAO base, which this class gives only a namespace.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopMyLayoutDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopMyLayoutPo;

import org.springframework.stereotype.Repository;

/**
 * 接口实现：我的布局
 */
@Repository
public class DesktopMyLayoutDaoImpl extends MyBatisDaoImpl<String, DesktopMyLayoutPo> implements DesktopMyLayoutDao {
	
	private static final long serialVersionUID = 2575878893480512208L;

	/**
	 * Uses the same namespace as the my-layout query DAO.
	 */
	@Override
	public String getNamespace() {
		return DesktopMyLayoutPo.class.getName();
	}

}
