/*
 * Repository for apps, binding AuthAppPo to the AuthApp domain type with String ids, and adding a
 * key-ownership check and a lookup by app key.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthAppRepository extends IRepository<String, AuthAppPo, AuthApp> {

	/**
	 * appKey 被 id 以外的应用占用时抛出异常。
	 */
	void exist(String id, String appKey);

	AuthAppPo getByAppKey(String appKey);
}
