/*
 * Stores API definitions and finds them by app key, API key, URI, or the combination of app, HTTP
 * method, prefix and URI. Single-record lookups first get an id or a bare row from
 * AuthAppApiQueryDao, then load or convert it with the inherited get or transferPo. exist rejects
 * an API key already held by another record. The 4Cache variant wraps the plain combined lookup
 * under @Cachable for the ibps.client.short region.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.cache.Cachable;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 *
 * <pre>
 * 描述：api 存储实现类
 * </pre>
 */
@Repository
public class AuthAppApiRepositoryImpl extends AbstractRepository<String, AuthAppApiPo, AuthAppApi> implements AuthAppApiRepository {

	@Resource
	@Lazy
	private AuthAppApiQueryDao authAppApiQueryDao;

	@Resource
	@Lazy
	private AuthApiGrantRepository authApiGrantRepository;

	@Override
	public Class<AuthAppApiPo> getPoClass() {
		return AuthAppApiPo.class;
	}

	@Override
	protected IQueryDao<String, AuthAppApiPo> getQueryDao() {
		return authAppApiQueryDao;
	}

    @Override
    public String getInternalCacheName() {
        return "ibps.client";
    }
    
    @Override
	public List<AuthAppApiPo> findByAppKey(String appKey) {
		return this.findByKey("findByAppKey", "findIdsByAppKey", appKey);
	}

	 @Override
	 public AuthAppApiPo getByApiKey(String apiKey) {
	        // Works in two steps: the id lookup returns a row, and that row's id is passed to get
	        // to load the full record. No match yields null.
	        AuthAppApiPo po = authAppApiQueryDao.getByKey("getIdByApiKey", b().a("apiKey", apiKey).p());
	        if(BeanUtils.isEmpty(po)){
	            return null;
	        }
	        return get(po.getId());
	 }

	@Override
    public AuthAppApiPo getFirstByApiUri(String uri) {
	    // When several APIs share the URI, only the first result is returned.
	    List<AuthAppApiPo> pos = findByKey("getIdByApiUri", "getByApiUri", b().a("uri", uri).p());
	    if(BeanUtils.isNotEmpty(pos)){
            return transferPo(pos.get(0));
	    }
	    return null;
    }

	/**
	 * Returns quietly when no API has this key, or when the record holding it has the given id.
	 * For example, if key k is held by id a1, exist(a1,k) returns and exist(b2,k) throws.
	 */
	@Override
	public void exist(String id, String apiKey) {
		AuthAppApiPo po = getByApiKey(apiKey);
		if(BeanUtils.isEmpty(po)) return;
		if(po.getId().equals(id)) return;
		throw new BaseException(StateEnum.ILLEGAL_AUTH_API_ALREADY_EXISTS.getCode(), StateEnum.ILLEGAL_AUTH_API_ALREADY_EXISTS.getText());
	}

	@Override
	@Cachable(region = "ibps.client.short")
    public AuthAppApiPo getByApiMethodPrefixUri4Cache(String appKey, String httpMethod, String apiPrefix, String uri) {
        return getByApiMethodPrefixUri(appKey, httpMethod, apiPrefix, uri);
    }
	
	@Override
    public AuthAppApiPo getByApiMethodPrefixUri(String appKey, String httpMethod, String apiPrefix, String uri) {
        AuthAppApiPo po = authAppApiQueryDao.getByKey("getIdByApiUri", b().a("appKey", appKey).a("httpMethod", httpMethod).a("apiPrefix", apiPrefix).a("uri", uri).p());
        return transferPo(po);
    }

	@Override
	public List<AuthAppApiPo> findByApiKeys(List<String> apiKeys) {
		// An empty list returns null rather than an empty list; a null list throws
		// NullPointerException here.
		if (apiKeys.isEmpty()) {
			return null;
		}
        return findByKey("findByApiKeys", "", b().a("apiKeys", apiKeys).p());
	}
}
