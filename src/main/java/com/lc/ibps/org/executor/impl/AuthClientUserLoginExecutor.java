/*
 * Resolves a login identity to a party user through a client binding. It reads a clientKey
 * parameter, looks up the client-user record for that key and the given identity, and then loads
 * the party user by that record's account. During the lookup the user repository is set to skip
 * its cache and read for update. Both flags are reset in the finally block whether the lookup
 * returns or throws.
 */
package com.lc.ibps.org.executor.impl;

import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.auth.repository.AuthClientUserRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.executor.ILoginExecutor;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class AuthClientUserLoginExecutor implements ILoginExecutor {
	@Resource
	@Lazy
	private DefaultPartyUserRepository defaultPartyUserRepository;
	@Resource
	@Lazy
	private AuthClientUserRepository authClientUserUserRepository;


	@Override
	public PartyUserPo execute(String identify, OperatorParamter... paramters) {
		try {
			// 登录时不进行缓存且更新。
			defaultPartyUserRepository.setSkipCache();
			defaultPartyUserRepository.setForUpdate();

			// 这里看是否传了clientKey。
			String clientkey = OperatorParamter.Builder.create().get("clientKey", paramters);
			// A missing or blank clientKey ends the lookup with null, so this executor never
			// matches without a client context.
			if (!StringUtil.isNotBlank(clientkey)) {
				return null;
			}
			AuthClientUserPo authClientUserPo = this.authClientUserUserRepository.getByClientKeyAccount(clientkey, identify);

			if (!BeanUtils.isNotEmpty(authClientUserPo)) {
				return null;
			}
			return defaultPartyUserRepository.getByAccount(authClientUserPo.getAccount());
		} catch (Exception e) {
			throw e;
		} finally {
			// 还原
			this.defaultPartyUserRepository.removeForUpdate();
			this.defaultPartyUserRepository.removeSkipCache();
		}
	}

}
