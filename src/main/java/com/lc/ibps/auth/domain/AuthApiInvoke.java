/*
 * Domain service for API invocation log records that adds no behaviour of its own. It connects
 * AbstractDomain to the AuthApiInvokeDao for writes and the AuthApiInvokeQueryDao for reads, and
 * both are resolved from the application context the first time they are needed.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthApiInvokeDao;
import com.lc.ibps.auth.persistence.dao.AuthApiInvokeQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：应用日志 处理实现类
 * </pre>
 */
@Service
public class AuthApiInvoke extends AbstractDomain<String, AuthApiInvokePo> {

	private static final long serialVersionUID = -654885822311425704L;

	private AuthApiInvokeDao authApiInvokeDao;

	private AuthApiInvokeQueryDao authApiInvokeQueryDao;


	/**
	 * This accessor resolves the bean on its first call and returns the stored instance
	 * afterwards; the query DAO accessor below works the same way.
	 */
	private AuthApiInvokeDao authApiInvokeDao(){
		if(authApiInvokeDao==null){
			authApiInvokeDao=AppUtil.getBean(AuthApiInvokeDao.class);
		}
		return authApiInvokeDao;
	}

	private AuthApiInvokeQueryDao authApiInvokeQueryDao(){
		if(authApiInvokeQueryDao==null){
			authApiInvokeQueryDao=AppUtil.getBean(AuthApiInvokeQueryDao.class);
		}
		return authApiInvokeQueryDao;
	}


	@Override
	protected void init() {
	}

	public Class<AuthApiInvokePo> getPoClass() {
		return AuthApiInvokePo.class;
	}

	/**
	 * Inherited read operations go through the query DAO and inherited writes go through the DAO
	 * returned below.
	 */
	@Override
	protected IQueryDao<String, AuthApiInvokePo> getInternalQueryDao() {
		return authApiInvokeQueryDao();
	}

	@Override
	protected IDao<String, AuthApiInvokePo> getInternalDao() {
		return authApiInvokeDao();
	}

}
