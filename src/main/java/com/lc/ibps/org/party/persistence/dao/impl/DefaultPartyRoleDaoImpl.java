/*
 * Write DAO for role definitions; apart from the namespace, its behaviour is inherited from
 * MyBatisDaoImpl.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：角色定义 DAO实现
 * </pre>
 */
@Repository
public class DefaultPartyRoleDaoImpl extends MyBatisDaoImpl<String, DefaultPartyRolePo> implements DefaultPartyRoleDao {
	private static final long serialVersionUID = 4998811061534306740L;

	@Override
	public String getNamespace() {
		// The role query DAO returns the same class name, so both DAOs for this entity share one
		// namespace.
		return DefaultPartyRolePo.class.getName();
	}

}
