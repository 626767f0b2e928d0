/*
 * Read-side MyBatis DAO for UrlPermissionPo records. It adds a lookup by enable flag that goes
 * straight to the session template.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.UrlPermissionQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlPermissionPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：URL权限 DaoImpl接口
 * </pre>
 */
@Repository
public class UrlPermissionQueryDaoImpl extends MyBatisQueryDaoImpl<String, UrlPermissionPo> implements UrlPermissionQueryDao{
	private static final long serialVersionUID = -4466934127810760390L;

	@Override
	public String getNamespace() {
		return UrlPermissionPo.class.getName();
	}

	/**
	 * Calls selectList with the bare statement id getAllByEnable and the enable string as its sole
	 * parameter, so getNamespace does not take part in resolving the id.
	 */
	@Override
	public List<UrlPermissionPo> getAllByEnable(String enable) {
		return this.sqlSessionTemplate().selectList("getAllByEnable",enable);

	}


}
