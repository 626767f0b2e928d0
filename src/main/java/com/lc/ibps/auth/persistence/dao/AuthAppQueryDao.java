/*
 * Query DAO for apps, adding a single lookup by app key.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public interface AuthAppQueryDao extends IQueryDao<String, AuthAppPo> {

	AuthAppPo getByAppKey(String key);
}
