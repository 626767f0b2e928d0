/*
 * Declares the persistence interface for user security settings, adding default-settings lookups
 * to the generic repository keyed by String ids.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.UserSecurity;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

/**
 * <pre> 
 * 描述：用户属性设置的持久化接口
 * </pre>
 */
public interface UserSecurityRepository extends IRepository<String,UserSecurityPo,UserSecurity> {


	/**
	 * 
	 * 描述: 获取默认用户属性设置 
	 */
	public UserSecurityPo getDefaultUserSecurity();
	/**
	 * This overload takes a tenant id.
	 */
	public UserSecurityPo getDefaultUserSecurity(String tenantId);
	

}
