/*
 * Write DAO for UserSecurityPo that adds one bulk statement, updateUnDefault, which runs without
 * any parameter.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

import org.springframework.stereotype.Repository;

@Repository
public class UserSecurityDaoImpl extends MyBatisDaoImpl<String, UserSecurityPo> implements UserSecurityDao {
    private static final long serialVersionUID = -9070725245662751874L;


    public String getNamespace() {
        return UserSecurityPo.class.getName();
    }


	@Override
	public void updateUnDefault() {
		// The parameter is null, so which rows change and how is decided entirely by the mapper
		// statement.
		this.updateByKey("updateUnDefault", null);
	}

}
