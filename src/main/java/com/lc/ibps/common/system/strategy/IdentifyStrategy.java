/*
 * Contract for serial-number generation, addressed either by an IdentityPo or by its alias string;
 * each alias method has a matching IdentityPo method.
 */
package com.lc.ibps.common.system.strategy;

import com.lc.ibps.common.system.persistence.entity.IdentityPo;

/**
 * 流水号的生成策略：next 使计数前进，test… 预览而不动实际计数，recover 收回一个号。
 */
public interface IdentifyStrategy {

	String next(IdentityPo identity);

	String testNext(IdentityPo identity);

	/**
	 * 预览接下来的五个号
	 */
	String testNextMulti(IdentityPo identity);

	void recover(IdentityPo identity);

	String nextByAlias(String alias);

	String testNextByAlias(String alias);

	String testNextMultiByAlias(String alias);

	void recoverByAlias(String alias);
}
