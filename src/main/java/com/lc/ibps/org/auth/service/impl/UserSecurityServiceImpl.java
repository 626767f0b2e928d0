/*
 * Write operations on user security policies, each passing straight to the UserSecurity domain
 * bean. Save first converts the caller's JSON into a UserSecurityPo, while deletion, choosing the
 * default policy and setting the use flag all work by id.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IUserSecurityService;
import com.lc.ibps.org.auth.domain.UserSecurity;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 用户安全策略操作接口实现类。
 * 
 *
 */
@Service
public class UserSecurityServiceImpl implements IUserSecurityService {

	@Resource
	@Lazy
	private UserSecurityRepository userSecurityRepository;

	@Resource
	@Lazy
	private UserSecurity userSecurity;

	@Override
	public void save(String jsonData) {
		UserSecurityPo userSecurityPo = UserSecurityPo.fromJsonString(jsonData);
		userSecurity.save(userSecurityPo);
	}

	@Override
	public void deleteByIds(String[] ids) {
		userSecurity.deleteByIds(ids);
	}

	@Override
	public void setDefault(String id) {
		userSecurity.setDefault(id);
	}

	@Override
	public void setUse(String id, String use) {
		// The use value is passed through unchanged as a string.
		userSecurity.setUse(id, use);
	}

}
