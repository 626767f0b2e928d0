/*
 * Write-side MyBatis DAO for CustomDataDisplaySchemePo records; the inherited operations from
 * MyBatisDaoImpl run under the namespace this class returns.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：自定义数据展示方案 DaoImpl接口
 * </pre>
 */
@Repository
public class CustomDataDisplaySchemeDaoImpl extends MyBatisDaoImpl<String, CustomDataDisplaySchemePo>  implements CustomDataDisplaySchemeDao{

	private static final long serialVersionUID = -113494322510939771L;

	/**
	 * The namespace is the fully qualified name of CustomDataDisplaySchemePo.
	 */
	@Override
	public String getNamespace() {
		return CustomDataDisplaySchemePo.class.getName();
	}
}
