/*
 * Read-side MyBatis DAO for AcceptIpPo records; query methods come from MyBatisQueryDaoImpl, and
 * this class only names the mapper namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.AcceptIpQueryDao;
import com.lc.ibps.common.system.persistence.entity.AcceptIpPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：接受IP规则 DaoImpl接口
 * </pre>
 */
@Repository
public class AcceptIpQueryDaoImpl extends MyBatisQueryDaoImpl<String, AcceptIpPo> implements AcceptIpQueryDao{
	private static final long serialVersionUID = 5668858170189697777L;
	/**
	 * Returns the AcceptIpPo class name, the same namespace as the write-side DAO.
	 */
	@Override
	public String getNamespace() {
		return AcceptIpPo.class.getName();
	}
}
