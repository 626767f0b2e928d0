package com.lc.ibps.api.common.identity.service;

/**
 * 流水号服务
 */
public interface IdentityService {

	/**
	 * 按别名取下一个流水号
	 */
	String genNextNo(String alias);

	/**
	 * 别名已存在时抛出异常
	 */
	void isExistByAlias(String alias);
}
