/*
 * Answers "which roles does this account have" as JSON. The user repository first resolves the
 * login account to a user row. The role repository then lists that user's roles by user id. Both
 * repositories are injected lazily.
 */
package com.lc.ibps.org.service;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

/**
 * 角色服务的实现。
 */
@Service
public class DefaultPartyRoleService implements IPartyRoleService {

	@Resource
	@Lazy
	private DefaultPartyUserRepository defaultPartyUserRepository;
	@Resource
	@Lazy
	private DefaultPartyRoleRepository defaultPartyRoleRepository;

	@Override
	public String findByUserAccountJson(String account) {
		// The account is resolved to the persisted user first because the role lookup takes a user
		// id, not an account.
		DefaultPartyUserPo user = defaultPartyUserRepository.getByAccount(account);
		// An unknown account gives null, not an empty JSON array, so callers must tell "no such
		// user" apart from "user with no roles".
		return user == null ? null : JacksonUtil.toJsonString(defaultPartyRoleRepository.findUserRolesByUserId(user.getId()));
	}
}
