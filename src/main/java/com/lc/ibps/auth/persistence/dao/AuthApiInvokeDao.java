/*
 * Write DAO for API invocation log entries, with inherited operations only.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface AuthApiInvokeDao extends IDao<String, AuthApiInvokePo> {
}
