/*
 * Write DAO for application resources, adding a direct update of one row's sort number.
 */
package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

public interface AppresDao extends IDao<String, AppresPo> {

	void updateSn(String id, int sn);
}
