/*
 * Write-side MyBatis DAO for CustomDataAdvancedQueryPo records; MyBatisDaoImpl provides the
 * operations, and this class only supplies the namespace their statements run under.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：自定义数据高级查询 DaoImpl接口
 * </pre>
 */
@Repository
public class CustomDataAdvancedQueryDaoImpl extends MyBatisDaoImpl<String, CustomDataAdvancedQueryPo>  implements CustomDataAdvancedQueryDao{

	private static final long serialVersionUID = -9041932975329941933L;

	/**
	 * The namespace is the fully qualified name of CustomDataAdvancedQueryPo.
	 */
	@Override
	public String getNamespace() {
		return CustomDataAdvancedQueryPo.class.getName();
	}
}
