/*
 * Treats the login identity as an account name and loads the matching party user, with no format
 * check, so any identity string is looked up.
 */
package com.lc.ibps.org.executor.impl;

import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.executor.ILoginExecutor;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class UsernameLoginExecutor implements ILoginExecutor {
	
	@Resource
	@Lazy
	private DefaultPartyUserRepository defaultPartyUserRepository;
	
	@Override
	public PartyUserPo execute(String identify, OperatorParamter... paramters) {
		try {
			// 登录时不进行缓存且更新。
			defaultPartyUserRepository.setSkipCache();
			defaultPartyUserRepository.setForUpdate();
			// The flags set above are cleared in finally even if getByAccount throws; the catch
			// rethrows the original exception unchanged.
			return this.defaultPartyUserRepository.getByAccount(identify);
		} catch (Exception e) {
			throw e;
		} finally {
			// 还原
			defaultPartyUserRepository.removeForUpdate();
			defaultPartyUserRepository.removeSkipCache();
		}
	}

}
