/*
 * Domain service for client-to-user link records that adds no logic of its own: it supplies the
 * record class, DAOs fetched from the application context on first use, and the "ibps.client"
 * cache name shared with the other auth domain services, while the base class does the
 * persistence.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthClientUserDao;
import com.lc.ibps.auth.persistence.dao.AuthClientUserQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import org.springframework.stereotype.Service;

/**
  * <pre> 
  * 描述：AUTH客户与用户关系 领域对象
  * </pre>
  */
@Service
public class AuthClientUser extends AbstractDomain<String, AuthClientUserPo> {

	private static final long serialVersionUID = 5571225142519726066L;
	private AuthClientUserDao  authClientUserDao;
	private AuthClientUserQueryDao authClientUserQueryDao;
	
	/**
	 * Fetched once from the application context and then reused from the field; the query DAO
	 * accessor works the same way.
	 */
	private AuthClientUserDao authClientUserDao() {
		if (authClientUserDao == null) {
			authClientUserDao = AppUtil.getBean(AuthClientUserDao.class);
		}
		return authClientUserDao;
	}

	private AuthClientUserQueryDao authClientUserQueryDao() {
		if (authClientUserQueryDao == null) {
			authClientUserQueryDao = AppUtil.getBean(AuthClientUserQueryDao.class);
		}
		return authClientUserQueryDao;
	}

	@Override
	protected void init() {

	}
	
	@Override
	public Class<AuthClientUserPo> getPoClass() {
		return AuthClientUserPo.class;
	}

	@Override
	protected IQueryDao<String, AuthClientUserPo> getInternalQueryDao() {
		return authClientUserQueryDao();
	}

	@Override
	protected IDao<String, AuthClientUserPo> getInternalDao() {
		return authClientUserDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}
}
