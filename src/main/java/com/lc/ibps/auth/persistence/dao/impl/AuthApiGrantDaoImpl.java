/*
 * Write-side data access for API grant records: it runs the inherited MyBatis operations under the
 * grant entity's class-name namespace and adds a bulk delete of grants with no linked record.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiGrantDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiGrantDaoImpl extends MyBatisDaoImpl<String, AuthApiGrantPo> implements AuthApiGrantDao {
	private static final long serialVersionUID = -6145773151511182140L;

	@Override
	public String getNamespace() {
		return AuthApiGrantPo.class.getName();
	}

	@Override
	public void deleteNoLinkData() {
		// Passes null as the parameter, so which rows are removed is decided entirely by the keyed
		// statement.
		this.deleteByKey("deleteNoLinkData", null);
	}

}
