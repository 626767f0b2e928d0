package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

/**
 * ibps_sys_identity 仓库接口。
 */
public interface IdentityRepository extends IRepository<String, IdentityPo, Identity> {

	/**
	 * 判断标识是否存在
	 * @param alias 别名
	 */
	public Integer isAliasExist(String alias);
	
	/**
	 * 验证标识是否存在
	 * <pre>
	 * 		1. 调用此方法验证alias
	 * 		2. 如果已存在，会抛出异常
	 * </pre>
	 * @param alias 别名
	 */
	public void isExistByAlias(String alias);
	
	/**
	 * 验证标识是否存在
	 * <pre>
	 * 	1. 调用此方法验证alias（id 这行不为空而且没有改变 不验证）
	 * 		如果id 不为空
	 * 		1.1 如果alias和原id下的一致。不验证
	 * 		1.2 如果与原id下的不一致。验证alias是否已存在
	 * 	2. 如果已存在，会抛出异常
	 * </pre>
	 * @param alias 别名
	 * @param id 
	 */
	public void isExistByIdAndAlias(String alias,String id);
	
	/**
	 * 根据别名获取PO
	 * @param alias 别名
	 * @return 
	 * 		IdentityPo
	 */
	public IdentityPo getPoByAlias(String alias);
	
	/**
	 * 按标识获取下一个值，并且使值自增。
	 * 
	 * @param alias
	 * @return
	 */
	public String getByAlias(String alias);
	
	/**
	 * 按标识获取下一个值，并且不会使值自增。
	 * 
	 * @param alias
	 * @return
	 */
	String testGetByAlias(String alias);
	
	/**
	 * 测试期间每次调用都会递增
	 * @param identity
	 * 		更新参数对象
	 * @return
	 */
	String testAlways(IdentityPo identity);
	
	/**
	 * 根据别名获取下一个值，并且使值自增。
	 * @param alias
	 * @return
	 */
	String nextNo(String alias);
	
	/**
	 * 根据别名获取下一个值，并且不会使值自增。
	 * @param alias
	 * @return
	 */
	String testNextNo(String alias);
	
}
