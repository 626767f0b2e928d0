/*
 * Read DAO for adapter detail rows, adding a lookup of all details of one adapter by its main id.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterDetailPo;

public interface DataAdapterDetailQueryDao extends IQueryDao<String, DataAdapterDetailPo> {

	List<DataAdapterDetailPo> findByMainId(String mainId);
}
