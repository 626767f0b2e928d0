package com.lc.ibps.org.spi;

import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

/**
 * 
 * <pre> 
 * 描述：用户扩展接口
 * </pre>
 */
public interface SpiUserService {

	/**
	 * 是否为平台默认实现。
	 *
	 * @return true 为平台默认实现，false 为非平台默认实现。
	 */
	default boolean isDefault(){
		// Implementations that do not override this report themselves as non-default. Only an
		// override returning true, as DefaultSpiUserService does, marks the platform default.
		return false;
	}

	/**
	 * 判断是否为租户管理员。
	 *
	 * @param account
	 * 		账户。
	 * @param operatorParamters
	 * 		其他参数。
	 * @return 是否管理员。
	 */
	boolean isTenantAdmin(String account, OperatorParamter... operatorParamters);

	/**
	 * 判断是否为租户用户。
	 */
	boolean isTenantUser(String id, OperatorParamter... operatorParamters);

	/**
	 * 更新用户密码。
	 *
	 * @param id
	 * 		ID
	 * @param password
	 * 		密码
	 * @param operatorParamters
	 * 		其他参数
	 */
	void updateTenantPassword(String id, String password, OperatorParamter... operatorParamters);

	/**
	 * 更新用户密码。
	 *
	 * @param tenantId
	 * 		租户id
	 * @param id
	 * 		ID
	 * @param password
	 * 		密码
	 * @param operatorParamters
	 * 		其他参数
	 */
	void updateTenantPassword(String tenantId, String id, String password, OperatorParamter... operatorParamters);

	/**
	 * 更新租户管理员密码。
	 *
	 * @param id
	 * 		用户ID
	 * @param operatorParamters
	 * 		其他参数
	 */
	void updateTenantAdminPassword(String id, OperatorParamter... operatorParamters);

	/**
	 * 清除租户管理员缓存。
	 *
	 * @param id
	 * 		用户ID
	 */
	void cleanTenantAdminCache(String id);

	/**
	 * 清除租户缓存。
	 *
	 * @param id
	 * 		用户ID
	 */
	void cleanTenantCache(String id);

	/**
	 * 根据账号（平台）更新单个用户（租户）。
	 *
	 * @param tenantId
	 * 		租户ID
	 * @param account
	 * 		(平台)帐号
	 * @param operatorParamters
	 * 		其他参数
	 */
	void updateEmployeeForTenant(String tenantId, String account, OperatorParamter... operatorParamters);

	/**
	 * 查询平台未处理的审核数据
	 * @return
	 */
	List<Map> findAllPassed();

	/**
	 * 根据账号获取用户信息
	 * @param account
	 * @param operatorParamters
	 * @return
	 */
	PartyUserPo getByAccount(String account, OperatorParamter... operatorParamters);

	/**
	 * 根据ID获取用户信息
	 * @param id
	 * @param operatorParamters
	 * @return
	 */
	PartyUserPo get(String id, OperatorParamter... operatorParamters);

	/**
	 * 验证主租户使用的账户账号密码
	 * @param account
	 * @return 主租户ID TENANT_ID_ 、账号密码 PASSWORD_
	 */
	Map<String, Object> getMainTenantByAccount(String account);

	/**
	 * 根据租户用户Id获取所在的租户
	 * 
	 * @param account
	 * @return
	 */
	List<Map> findTenantByAccount(String account);

	/**
	 * 保存租户用户关系
	 * 
	 * @param tenantId
	 *            租户Id
	 * @param account
	 *            租户用户账号
	 */
	void saveTenantUserRelation(String tenantId, String account, OperatorParamter... operatorParamters);

	/**
	 * 删除租户用户关系
	 * 
	 * @param tenantId
	 *            租户Id
	 * @param account
	 *            租户用户账号
	 */
	void removeTenantUserRelation(String tenantId, String account, OperatorParamter... operatorParamters);
}
