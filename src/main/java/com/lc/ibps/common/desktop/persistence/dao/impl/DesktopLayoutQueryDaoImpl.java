/*
 * Read-side data access for desktop layout records, adding no lookups of its own beyond the
 * inherited MyBatis query helpers.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopLayoutQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopLayoutPo;

import org.springframework.stereotype.Repository;

/**
 * 门户布局查询接口实现
 */
@Repository
public class DesktopLayoutQueryDaoImpl extends MyBatisQueryDaoImpl<String, DesktopLayoutPo> implements DesktopLayoutQueryDao {

	private static final long serialVersionUID = 5531435613970780261L;

	/**
	 * Matches the namespace of the layout write DAO, since both return the layout persistence
	 * class name.
	 */
	@Override
	public String getNamespace() {
		return DesktopLayoutPo.class.getName();
	}
	

}
