/*
 * Stores client-user links and finds them by client key, or finds one by client key plus account,
 * through named statements on AuthClientUserQueryDao.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthClientUser;
import com.lc.ibps.auth.persistence.dao.AuthClientUserQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.auth.repository.AuthClientUserRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：客户端-用户 存储实现类
 * </pre>
 */
@Repository
public class AuthClientUserRepositoryImpl extends AbstractRepository<String, AuthClientUserPo, AuthClientUser> implements AuthClientUserRepository {

	@Resource
	@Lazy
	private AuthClientUserQueryDao authClientUserQueryDao;

	@Override
	public Class<AuthClientUserPo> getPoClass() {
		return AuthClientUserPo.class;
	}

	@Override
	protected IQueryDao<String, AuthClientUserPo> getQueryDao() {
		return authClientUserQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	@Override
	public List<AuthClientUserPo> findByClientKey(String clientkey) {
		// Passes the client key as the bare parameter rather than inside a map.
		return this.findByKey("findByClientKey", "findIdsByClientKey", clientkey);
	}

	@Override
	public AuthClientUserPo getByClientKeyAccount(String clientkey, String clientAccount) {
		// Fetches the row in one query and converts it with transferPo. The other single lookups
		// in these repositories instead resolve an id and then call get.
		AuthClientUserPo po = authClientUserQueryDao.getByKey("getByClientKeyAccount", b().a("clientkey", clientkey).a("clientAccount", clientAccount).p());
		return this.transferPo(po);
	}
}
