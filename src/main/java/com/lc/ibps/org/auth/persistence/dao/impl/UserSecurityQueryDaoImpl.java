/*
 * Read DAO for UserSecurityPo under its class-name namespace. It adds a parameterless lookup of
 * the record marked as default.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

import org.springframework.stereotype.Repository;

@Repository
public class UserSecurityQueryDaoImpl extends MyBatisQueryDaoImpl<String, UserSecurityPo> implements UserSecurityQueryDao {
    private static final long serialVersionUID = -5990704396484332966L;


    public String getNamespace() {
        return UserSecurityPo.class.getName();
    }
    
	@Override
	public UserSecurityPo getDefaultUserSecurity() {
		// Expects a single row. If more than one record were flagged as default, the outcome would
		// depend on how getByKey handles several rows.
		return this.getByKey("getDefaultUserSecurity");
	}

}
