/*
 * Serves serial number requests by passing the alias straight to the identity repository, which
 * does the generation and existence checks; the repository is injected lazily, so it is resolved
 * on the first call rather than at startup.
 */
package com.lc.ibps.common.system.service.impl;

import com.lc.ibps.api.common.identity.service.IdentityService;
import com.lc.ibps.common.system.repository.IdentityRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 本地实现
 *
 */
@Service("identityService")
public class DefaultIndentityService implements IdentityService {
	@Resource
	@Lazy
	private IdentityRepository identityRepository;

	@Override
	public String genNextNo(String alias) {
		return identityRepository.nextNo(alias);
	}

	@Override
	public void isExistByAlias(String alias) {
		identityRepository.isExistByAlias(alias);
	}

}
