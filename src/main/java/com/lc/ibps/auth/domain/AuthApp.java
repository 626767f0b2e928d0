/*
 * Domain service for registered apps. It connects AbstractDomain to the AuthAppDao and
 * AuthAppQueryDao, and both are fetched lazily through AppUtil.getBean. It adds deleteByAppKey(),
 * which finds an app by its app key and deletes it by id.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：应用 处理实现类
 * </pre>
 */
@Service
public class AuthApp extends AbstractDomain<String, AuthAppPo> {

	private static final long serialVersionUID = -3263944400129182351L;

	private AuthAppDao authAppDao;

	private AuthAppQueryDao authAppQueryDao;

	/**
	 * The repository is used only by deleteByAppKey to look up an app by its key.
	 */
	private AuthAppRepository authAppRepository;


	private AuthAppDao authAppDao(){
		if(authAppDao==null){
			authAppDao=AppUtil.getBean(AuthAppDao.class);
		}
		return authAppDao;
	}

	private AuthAppQueryDao authAppQueryDao(){
		if(authAppQueryDao==null){
			authAppQueryDao=AppUtil.getBean(AuthAppQueryDao.class);
		}
		return authAppQueryDao;
	}

	private AuthAppRepository authAppRepository(){
		if(authAppRepository==null){
			authAppRepository=AppUtil.getBean(AuthAppRepository.class);
		}
		return authAppRepository;
	}

	@Override
	protected void init() {
	}

	public Class<AuthAppPo> getPoClass() {
		return AuthAppPo.class;
	}

	@Override
	protected IQueryDao<String, AuthAppPo> getInternalQueryDao() {
		return authAppQueryDao();
	}

	@Override
	protected IDao<String, AuthAppPo> getInternalDao() {
		return authAppDao();
	}
	
	/**
	 * This is the same cache name the AuthApiGrant domain uses.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	/**
	 * 根据appKey 删除信息
	 * @param appKey
	 */
	public void deleteByAppKey(String appKey) {
		 // The app key is first turned into a record so that the inherited delete-by-id can be
		 // used.
		 AuthAppPo po = authAppRepository().getByAppKey(appKey);
		 // An unknown app key ends the method quietly without throwing.
		 if(BeanUtils.isEmpty(po)){
			 return;
		 }
		 this.delete(po.getId());
	}
}
