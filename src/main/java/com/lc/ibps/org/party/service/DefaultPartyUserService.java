/*
 * Looks up a user by login account, passing the call straight to the user repository and returning
 * its result unchanged.
 */
package com.lc.ibps.org.party.service;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 用户服务实现。
 */
@Service
public class DefaultPartyUserService implements IPartyUserService {
	@Resource
	@Lazy
	private DefaultPartyUserRepository defaultPartyUserRepository;

	@Override
	public User getByAccount(String account) {
		// The repository result is returned as the API's User type without conversion, and nothing
		// here checks whether the account exists.
		return defaultPartyUserRepository.getByAccount(account);
	}
}
