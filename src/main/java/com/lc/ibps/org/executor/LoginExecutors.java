/*
 * Logs a user in by trying a set of login executors in turn until one returns a user. The
 * executors are Spring beans named from the comma-separated property user.login.executors, which
 * defaults to username, mobile and email. They are loaded once into a static set on first login.
 */
package com.lc.ibps.org.executor;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <pre>
 * 描述：登录执行器，默认根据配置[user.login.executors]来执行执行器
 * </pre>
 */
public class LoginExecutors {

	/**
	 * Set once by init, so the executor set is built at most once per class load.
	 */
	private static AtomicBoolean inited = new AtomicBoolean(false);

	private static Set<ILoginExecutor> loginExecutors = null;

	private static String beanId = "LoginExecutor";

	/**
	 * Builds the executor set if needed, then delegates to loginInner.
	 */
	public static PartyUserPo login(String identify,OperatorParamter... parameters){
		init();
		return loginInner(identify, parameters);
	}

	private static PartyUserPo loginInner(String identify,OperatorParamter... parameters) {
		if(BeanUtils.isEmpty(loginExecutors)){
			init();
		}

		PartyUserPo user = null;
		// Tries executors in configured order; the first non-empty user ends the loop, and if none
		// match, the last executor's empty result is returned, or null when the set is empty.
		for(ILoginExecutor loginExecutor: loginExecutors){
			user = loginExecutor.execute(identify, parameters);
			if(BeanUtils.isNotEmpty(user)){
				break;
			}

		}
		return user;
	}

	private static void init(){
		// The lock plus compareAndSet let only the first caller fill the set; later calls change
		// nothing.
		synchronized (beanId) {
			if(inited.compareAndSet(false, true)){
				// LinkedHashSet keeps the property's order and drops repeated beans.
				loginExecutors = new LinkedHashSet<ILoginExecutor>(4);
				String executors = AppUtil.getProperty("user.login.executors", "username,mobile,email");
				String[] executorsArray = executors.split(",");
				for(String executor : executorsArray){
					// Bean id is built by StringUtil.build from the entry and the beanId suffix.
					Object executorObject = AppUtil.getBean(StringUtil.build(executor, beanId));
					// Missing beans and beans that are not ILoginExecutor are skipped silently.
					if(BeanUtils.isEmpty(executorObject) || !BeanUtils.isInherit(executorObject.getClass(), ILoginExecutor.class)){
						continue;
					}
					loginExecutors.add( (ILoginExecutor) executorObject );
				}
			}

		}

	}

}
