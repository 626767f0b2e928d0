package com.lc.ibps.api.org.service;

/**
 * 角色服务。
 */
public interface IPartyRoleService {

	/**
	 * 账号所属用户的角色，JSON 数组。
	 */
	String findByUserAccountJson(String account);
}
