/*
 * Write DAO for app APIs, adding the deletion of every API under one app key.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface AuthAppApiDao extends IDao<String, AuthAppApiPo> {

	void deleteByAppKey(String appKey);
}
