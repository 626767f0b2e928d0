/*
 * Read-side MyBatis DAO for CustomDataDisplaySchemePo records; the inherited MyBatisQueryDaoImpl
 * query methods run under the namespace given here.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：自定义数据展示方案 DaoImpl接口
 * </pre>
 */
@Repository
public class CustomDataDisplaySchemeQueryDaoImpl extends MyBatisQueryDaoImpl<String, CustomDataDisplaySchemePo>  implements CustomDataDisplaySchemeQueryDao{

	private static final long serialVersionUID = 7860566640257953287L;

	/**
	 * Returns the same CustomDataDisplaySchemePo class name that the write-side DAO returns, so
	 * both sides use one mapper.
	 */
	@Override
	public String getNamespace() {
		return CustomDataDisplaySchemePo.class.getName();
	}
}
