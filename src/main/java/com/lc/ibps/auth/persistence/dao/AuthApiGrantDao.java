/*
 * Write DAO for API grants, adding a bulk delete of grant rows that have no linked data.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface AuthApiGrantDao extends IDao<String, AuthApiGrantPo> {

	void deleteNoLinkData();
}
