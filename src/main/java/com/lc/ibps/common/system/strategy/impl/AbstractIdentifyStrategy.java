/*
 * Base for serial number strategies. It turns each alias based call into a lookup of the identity
 * record by alias, followed by the matching record based method that a subclass implements. The
 * subclass therefore decides what happens when no record exists for the alias, since it receives
 * whatever the repository returned, possibly null.
 */
package com.lc.ibps.common.system.strategy.impl;

import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.common.system.strategy.IdentifyStrategy;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 * 
 * <p>Title: AbstractIdentifyStrategy</p>
 * <p>Description: 抽象实现类</p>
 */
public abstract class AbstractIdentifyStrategy implements IdentifyStrategy {

	@Resource
	@Lazy
	private IdentityRepository identityRepository;
	
	@Override
	public String nextByAlias(String alias){
		IdentityPo identityPo=identityRepository.getPoByAlias(alias);
		return next(identityPo);
	}
	
	@Override
	public String testNextByAlias(String alias) {
		IdentityPo identityPo=identityRepository.getPoByAlias(alias);
		return testNext(identityPo);
	}
	
	@Override
	public String testNextMultiByAlias(String alias) {
		IdentityPo identityPo=identityRepository.getPoByAlias(alias);
		return testNextMulti(identityPo);
	}

	@Override
	public void recoverByAlias(String alias) {
		IdentityPo identityPo=identityRepository.getPoByAlias(alias);
		recover(identityPo);
	}

}
