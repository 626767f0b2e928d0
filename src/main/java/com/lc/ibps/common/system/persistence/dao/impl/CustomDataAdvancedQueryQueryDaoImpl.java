/*
 * Read-side MyBatis DAO for CustomDataAdvancedQueryPo records; MyBatisQueryDaoImpl provides the
 * query methods, and this class fixes the namespace they use.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：自定义数据高级查询 DaoImpl接口
 * </pre>
 */
@Repository
public class CustomDataAdvancedQueryQueryDaoImpl extends MyBatisQueryDaoImpl<String, CustomDataAdvancedQueryPo>  implements CustomDataAdvancedQueryQueryDao{

	private static final long serialVersionUID = 4566494913179770246L;

	/**
	 * Shares the CustomDataAdvancedQueryPo class name as namespace with the write-side DAO, so
	 * both sides use the same mapper.
	 */
	@Override
	public String getNamespace() {
		return CustomDataAdvancedQueryPo.class.getName();
	}
}
