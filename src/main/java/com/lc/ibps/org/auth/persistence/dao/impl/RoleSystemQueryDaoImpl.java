/*
 * Read DAO for RoleSystemPo under its class-name namespace. It adds one lookup that returns a
 * single row by role id.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import org.springframework.stereotype.Repository;

@Repository
public class RoleSystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, RoleSystemPo> implements RoleSystemQueryDao {
    private static final long serialVersionUID = 5152899711411086058L;


    public String getNamespace() {
        return RoleSystemPo.class.getName();
    }


	@Override
	public RoleSystemPo getByRoleId(String roleId) {
		// Passes roleId directly rather than in a map, and returns one entity instead of a list.
		return this.getByKey("getByRoleId", roleId);
	}

}
