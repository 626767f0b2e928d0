/*
 * MyBatis query DAO for numbering rules; its statements are looked up under the IdentityPo class
 * name as namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：流水号 查询DaoImpl
 * </pre>
 */
@Repository
public class IdentityQueryDaoImpl extends MyBatisQueryDaoImpl<String, IdentityPo> implements IdentityQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// Statement ids such as isAliasExist resolve under the fully qualified IdentityPo name.
		return IdentityPo.class.getName();
	}

	@Override
	public Integer isAliasExist(String alias, String id) {
		// A count above zero means the alias is taken; pass the record's own id when editing so
		// that the record itself is not counted.
		return countByKey("isAliasExist", b().a("alias", alias).a("id", id).p());
	}
}
