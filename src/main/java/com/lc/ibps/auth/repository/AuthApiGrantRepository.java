package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 * String-keyed repository pairing AuthApiGrantPo rows with AuthApiGrant domain objects.
 */
public interface AuthApiGrantRepository extends IRepository<String, AuthApiGrantPo, AuthApiGrant>{
	/**
	 * 根据资源KEY和应用KEY查询数据
	 * @param grantKey
	 * @param appKey
	 * @return
	 */
	List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey);

	/**
	 * 获取被授权的数据
	 * @param grantType	授权类型
	 * @param grantKey	授权资源key
	 * @param status	状态，为空时不限
	 * @return
	 */
	List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey, String status);

	/**
	 * 获取被授权的数据
	 * @param grantType	授权类型
	 * @param grantKey	授权资源key
	 * @param appKey	应用key
	 * @param httpMethod
	 * @param apiPrefix
	 * @return
	 */
	List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey, String appKey, String httpMethod, String apiPrefix);

	/**
	 * List form of the two-argument findByGrantTypeGrantKey, taking several grant keys at once.
	 */
	List<AuthApiGrantPo> findByGrantTypeGrantKeys(String grantType, List<String> grantKeys);

	/**
	 * List form of the five-argument overload, adding appKey, httpMethod and apiPrefix.
	 */
	List<AuthApiGrantPo> findByGrantTypeGrantKeys(String grantType, List<String> grantKeys, String appKey, String httpMethod, String apiPrefix);

	/**
	 * 查询没有对应关联的授权
	 * <pre>
	 * 		如应用已经删除，但是其对应的授权还未删除
	 * </pre>
	 */
	List<AuthApiGrantPo> findNoLinkData();
}
