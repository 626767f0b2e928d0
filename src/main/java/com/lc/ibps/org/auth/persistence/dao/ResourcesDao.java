/*
 * Write DAO for menu resources, adding a direct update of one row's sort number.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

public interface ResourcesDao extends IDao<String, ResourcesPo> {

	void updateSn(String id, int sn);
}
