/*
 * Write-side data access for desktop column records, inheriting every operation from the generic
 * MyBatis DAO base and adding only its namespace.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：DesktopColumn 处理实现类
 * </pre>
 */
@Repository
public class DesktopColumnDaoImpl extends MyBatisDaoImpl<String, DesktopColumnPo> implements DesktopColumnDao {
	
	private static final long serialVersionUID = 4581329027764006394L;

	/**
	 * The namespace is the persistence class's fully qualified name, which the column query DAO
	 * uses as well.
	 */
	@Override
	public String getNamespace() {
		return DesktopColumnPo.class.getName();
	}

}
