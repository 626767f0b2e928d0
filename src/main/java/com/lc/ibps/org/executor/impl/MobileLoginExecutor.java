/*
 * Looks up a party user by mobile number for login, returning null without touching the repository
 * when the identity fails the mobile format check.
 */
package com.lc.ibps.org.executor.impl;

import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.executor.ILoginExecutor;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class MobileLoginExecutor implements ILoginExecutor {
	
	@Resource
	@Lazy
	private DefaultPartyUserRepository defaultPartyUserRepository;

	@Override
	public PartyUserPo execute(String identify, OperatorParamter... paramters) {
		if (!StringValidator.isMobile(identify)) {
			return null;
		}
		try {
			// 登录时不进行缓存且更新。
			defaultPartyUserRepository.setSkipCache();
			// The flags set here are cleared in finally on both return and exception, so later
			// calls on the same repository do not keep skip-cache or for-update mode.
			defaultPartyUserRepository.setForUpdate();
			return this.defaultPartyUserRepository.getByMobile(identify);
		} catch (Exception e) {
			throw e;
		} finally {
			// 还原
			defaultPartyUserRepository.removeForUpdate();
			defaultPartyUserRepository.removeSkipCache();
		}

	}
}
