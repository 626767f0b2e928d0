/*
 * Resolves a user by account.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.User;

/**
 * 用户服务。
 */
public interface IPartyUserService {

	User getByAccount(String account);
}
