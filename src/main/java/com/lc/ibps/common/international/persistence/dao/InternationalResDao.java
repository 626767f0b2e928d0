/*
 * Write DAO for international resource rows, with only the generic IDao operations.
 */
package com.lc.ibps.common.international.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;

public interface InternationalResDao extends IDao<String, InternationalResPo> {
}
