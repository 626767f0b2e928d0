package com.lc.ibps.org.executor;

import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * <pre>
 * 描述：用户登录方式
 * </pre>
 */
public interface ILoginExecutor {
	/**
	 * 执行登录
	 * @param identify 帐号
	 */
	PartyUserPo execute(String identify,OperatorParamter... parameters);

}
