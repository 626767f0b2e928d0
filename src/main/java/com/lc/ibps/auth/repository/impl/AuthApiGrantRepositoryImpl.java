/*
 * Stores API grant records and looks them up by grant key, app key or grant type, passing named
 * query statements to the inherited findByKey. Several lookups add the current time as nowTime.
 * getInternal adds URL, HTTP method and prefix to a loaded grant, taken from the API record that
 * AuthAppApiRepository returns for the grant's apiKey. The two repositories therefore inject each
 * other.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 *
 * <pre>
 * 描述：授权关联 存储实现类
 * </pre>
 */
@Repository
public class AuthApiGrantRepositoryImpl extends AbstractRepository<String, AuthApiGrantPo, AuthApiGrant> implements AuthApiGrantRepository {

	@Resource
	@Lazy
	private AuthApiGrantQueryDao authApiGrantQueryDao;

	@Resource
	@Lazy
	private AuthAppApiRepository authAppApiRepository;

	@Override
	public Class<AuthApiGrantPo> getPoClass() {
		return AuthApiGrantPo.class;
	}

	@Override
	protected IQueryDao<String, AuthApiGrantPo> getQueryDao() {
		return authApiGrantQueryDao;
	}

    @Override
    public String getInternalCacheName() {
        return "ibps.client";
    }

    /**
     * Copies the API record's apiUri into apiUrl, and also copies its httpMethod and apiPrefix. A
     * null or empty grant, or an apiKey with no API record, leaves the grant unchanged.
     */
    @Override
    public void getInternal(AuthApiGrantPo apiGrant) {
        if(BeanUtils.isNotEmpty(apiGrant)){
            AuthAppApiPo po = authAppApiRepository.getByApiKey(apiGrant.getApiKey());
            if(BeanUtils.isNotEmpty(po)){
                apiGrant.setApiUrl(po.getApiUri());
                apiGrant.setHttpMethod(po.getHttpMethod());
                apiGrant.setApiPrefix(po.getApiPrefix());
            }
        }
    }

	@Override
	public List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey) {
		// Each find passes a query statement key, an ids statement key and a parameter map built
		// with b().a(...).p().
		return this.findByKey("findByGrantKeyAppKey", "findIdsByGrantKeyAppKey", b().a("grantKey", grantKey).a("appKey", appKey).p());
	}
	
	@Override
	public List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey, String status) {
		// nowTime is a new Date taken on every call, so repeated calls pass different instants to
		// the query.
		return this.findByKey("findByGrantTypeGrantKey", "findIdsByGrantTypeGrantKey", b().a("grantKey", grantKey).a("grantType", grantType).a("status", status).a("nowTime", new Date()).p());
	}
	
	@Override
	public List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey, String appKey,String httpMethod, String apiPrefix) {
		// Uses the same two statement keys as the status overload, but supplies appKey, httpMethod
		// and apiPrefix instead of status.
		return this.findByKey("findByGrantTypeGrantKey", "findIdsByGrantTypeGrantKey", b().a("grantKey", grantKey).a("grantType", grantType).a("appKey", appKey).a("httpMethod", httpMethod).a("apiPrefix", apiPrefix).a("nowTime", new Date()).p());
	}
	
	@Override
	public List<AuthApiGrantPo> findByGrantTypeGrantKeys(String grantType, List<String> grantKeys) {
        return findByKey("findByGrantTypeGrantKeys", "findIdsByGrantTypeGrantKeys", b().a("grantKeys", grantKeys).a("grantType", grantType).a("nowTime", new Date()).p());
	}

	@Override
	public List<AuthApiGrantPo> findByGrantTypeGrantKeys(String grantType, List<String> grantKeys, String appKey,String httpMethod, String apiPrefix) {
        return findByKey("findByGrantTypeGrantKeys", "findIdsByGrantTypeGrantKeys", b().a("grantKeys", grantKeys).a("grantType", grantType).a("appKey", appKey).a("httpMethod", httpMethod).a("apiPrefix", apiPrefix).a("nowTime", new Date()).p());
	}

    @Override
    public List<AuthApiGrantPo> findNoLinkData() {
        // Uses the same statement key in both positions and passes no parameters.
        return findByKey("findIdsNoLinkData", "findIdsNoLinkData", null);
    }
}
