/*
 * Write DAO for apps, adding deletion by app key.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface AuthAppDao extends IDao<String, AuthAppPo> {

	void deleteByAppKey(String appKey);
}
