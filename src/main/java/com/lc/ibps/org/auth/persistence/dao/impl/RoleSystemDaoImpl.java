/*
 * MyBatis-backed generic DAO for role-system records, whose mapped statements are looked up under
 * the RoleSystemPo class name as namespace.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

@Repository
public class RoleSystemDaoImpl extends MyBatisDaoImpl<String, RoleSystemPo> implements RoleSystemDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return RoleSystemPo.class.getName();
	}
}
