/*
 * Persists API invocation statistics records through AuthApiInvokeQueryDao, on top of the generic
 * repository base. It also names the Elasticsearch index those records are tied to.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApiInvoke;
import com.lc.ibps.auth.persistence.dao.AuthApiInvokeQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.auth.repository.AuthApiInvokeRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 *
 * <pre>
 * 描述：api-统计 存储实现类
 * </pre>
 */
@Repository
public class AuthApiInvokeRepositoryImpl extends AbstractRepository<String, AuthApiInvokePo, AuthApiInvoke> implements AuthApiInvokeRepository {

	@Resource
	@Lazy
	private AuthApiInvokeQueryDao authApiInvokeQueryDao;

	@Override
	public Class<AuthApiInvokePo> getPoClass() {
		return AuthApiInvokePo.class;
	}

	@Override
	protected IQueryDao<String, AuthApiInvokePo> getQueryDao() {
		return authApiInvokeQueryDao;
	}
	
	/**
	 * Unlike the other repositories here, it declares no cache name and supplies only this fixed
	 * index name.
	 */
	@Override
    public String getInternalElasticsearchIndex() {
	    return "ibps_auth_api_invoke";
	}
}
