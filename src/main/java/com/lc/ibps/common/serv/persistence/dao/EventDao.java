/*
 * Write access for event records keyed by string id, plus a sort-number update.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

public interface EventDao extends IDao<String, EventPo> {

	void updateSort(String id, int sn);
}
