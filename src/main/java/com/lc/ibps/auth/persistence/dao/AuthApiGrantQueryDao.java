/*
 * Query DAO for API grants, which lists grants by grant key within an app, or by grant type and
 * grant key together.
 */
package com.lc.ibps.auth.persistence.dao;

import java.util.List;

import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public interface AuthApiGrantQueryDao extends IQueryDao<String, AuthApiGrantPo> {

	List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey);

	List<AuthApiGrantPo> findByGrantTypeGrantKey(String grantType, String grantKey);
}
