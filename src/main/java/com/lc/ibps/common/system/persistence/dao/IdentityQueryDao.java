package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

/**
 * 流水号 查询Dao接口
 */
public interface IdentityQueryDao extends IQueryDao<String, IdentityPo> {

	/** 别名为 alias、主键不是 id（id 为空时不限）的记录数 */
	Integer isAliasExist(String alias, String id);
}
