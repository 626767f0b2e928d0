/*
 * Read queries for service records, adding a lookup of a single service by its key.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

public interface ServiceQueryDao extends IQueryDao<String, ServicePo> {

	ServicePo getServiceByKey(String key);
}
