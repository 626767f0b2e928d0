/*
 * Stores applications and checks or fetches them by app key. AuthAppQueryDao first resolves the
 * row for that key; getByAppKey then loads the full record by its id with the inherited get.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 *
 * <pre>
 * 描述：应用 存储实现类
 * </pre>
 */
@Repository
public class AuthAppRepositoryImpl extends AbstractRepository<String, AuthAppPo, AuthApp> implements AuthAppRepository {
	@Resource
	@Lazy
	private AuthAppQueryDao authAppQueryDao;

	@Override
	public Class<AuthAppPo> getPoClass() {
		return AuthAppPo.class;
	}

	@Override
	protected IQueryDao<String, AuthAppPo> getQueryDao() {
		return authAppQueryDao;
	}

    @Override
    public String getInternalCacheName() {
        return "ibps.client";
    }

	/**
	 * Throws the application-exists error when an application with a different id already holds
	 * appKey. Because the comparison is po.getId().equals(id), a null id also throws when the key
	 * exists.
	 */
	@Override
	public void exist(String id, String appKey) {
		AuthAppPo po = authAppQueryDao.getByKey("getIdByAppKey", appKey);
		if(BeanUtils.isEmpty(po)) return;
		if(po.getId().equals(id)) return;
		throw new BaseException(StateEnum.ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS.getCode(), StateEnum.ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS.getText());
	}

	@Override
	public AuthAppPo getByAppKey(String appKey) {
		// Returns null when no application has this key.
		AuthAppPo po = authAppQueryDao.getByKey("getIdByAppKey", appKey);
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		return get(po.getId());
	}
}
