/*
 * Stores client records and resolves them by client id, or by id and secret, using an
 * AuthClientQueryDao id lookup followed by the inherited get. isValidScope builds on getByClientId
 * and accepts a scope only for an effective client that holds it. Each 4Cache method delegates to
 * its plain counterpart under @Cachable for the ibps.client.short region. logging writes each
 * client's expiry, key and encrypted key and secret to the log.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.constants.Scope;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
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
 * 描述：客户端 存储实现类
 * </pre>
 */
@Repository
public class AuthClientRepositoryImpl extends AbstractRepository<String, AuthClientPo, AuthClient> implements AuthClientRepository {

	@Resource
	@Lazy
	private AuthClientQueryDao authClientQueryDao;
	
	@Override
	public Class<AuthClientPo> getPoClass() {
		return AuthClientPo.class;
	}

	@Override
	protected IQueryDao<String, AuthClientPo> getQueryDao() {
		return authClientQueryDao;
	}

    @Override
    public String getInternalCacheName() {
        return "ibps.client";
    }

    @Override
    public void logging() {
        // Loads all clients and logs the plain client key next to the encrypted forms of the key
        // and the secret.
        List<AuthClientPo> all = findAll();
        if(BeanUtils.isNotEmpty(all)){
            for (AuthClientPo po : all) {
                LogUtil.info(logger, "expried ==> '{}', clientKey '{}' ==> '{}', clientSecret ==> '{}'", po.getExpireTime(), po.getClientKey(), EncryptUtil.encrypt(po.getClientKey()), EncryptUtil.encrypt(po.getClientSecret()));
            }
        }
    }
    
	/**
	 * Raises the access-exists error when a client with a different id already uses this key.
	 * Unlike getByClientId, it passes the key string directly to getIdByClientKey.
	 */
	@Override
	public void exist(String currentId, String key) {
		AuthClientPo po = authClientQueryDao.getByKey("getIdByClientKey", key);
		if(BeanUtils.isEmpty(po)) return;
		if(po.getId().equals(currentId)) return;
		throw new BaseException(StateEnum.ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS.getCode(), StateEnum.ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS.getText());
	}

    @Override
    @Cachable(region = "ibps.client.short")
    public AuthClientPo getByClientId4Cache(String clientId) {
        return getByClientId(clientId);
    }
    
    @Override
    public AuthClientPo getByClientId(String clientId) {
        // Reuses the getIdByClientIdSecret statement with only clientId in the map.
        AuthClientPo po = authClientQueryDao.getByKey("getIdByClientIdSecret", b().a("clientId", clientId).p());
        if(BeanUtils.isEmpty(po)){
            return null;
        }
        return get(po.getId());
    }
    
	@Override
	@Cachable(region = "ibps.client.short")
	public AuthClientPo getByClientIdSecret4Cache(String clientId, String clientSecret) {
	    return getByClientIdSecret(clientId, clientSecret);
	}
	
	@Override
	public AuthClientPo getByClientIdSecret(String clientId, String clientSecret) {
		AuthClientPo po = authClientQueryDao.getByKey("getIdByClientIdSecret", b().a("clientId", clientId).a("clientSecret", clientSecret).p());
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		return get(po.getId());
	}

	@Override
	@Cachable(region = "ibps.client.short")
	public boolean isValidScope4Cache(String clientId, String scope) {
	    return isValidScope(clientId, scope);
	}
	
	@Override
	public boolean isValidScope(String clientId, String scope) {
		// Before any lookup, rejects a blank clientId or a scope that Scope.isValid refuses. It
		// then rejects a missing client, or one whose status is not ClientStatus.EFFECT.
		if(StringUtil.isBlank(clientId) || false == Scope.isValid(scope)) return false;
		AuthClientPo po = getByClientId(clientId);
		if(BeanUtils.isEmpty(po) || false == ClientStatus.EFFECT.getValue().equals(po.getStatus())) return false;
		// Otherwise the result is true only when the client's scope contains the requested one.
		if(po.getScope().contains(scope)) return true;
		return false;
	}
}
