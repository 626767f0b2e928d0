/*
 * Write DAO for adapter detail rows, adding removal of every detail that belongs to one adapter.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterDetailPo;

public interface DataAdapterDetailDao extends IDao<String, DataAdapterDetailPo> {

	void deleteByMainId(String mainId);
}
