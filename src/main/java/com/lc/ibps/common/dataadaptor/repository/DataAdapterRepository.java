/*
 * Declares the data adapter repository, adding a load that returns an adapter together with its
 * details.
 */
package com.lc.ibps.common.dataadaptor.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.dataadaptor.domain.DataAdapter;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;

public interface DataAdapterRepository extends IRepository<String, DataAdapterPo, DataAdapter> {

	/**
	 * 取适配器及其明细，没有时为 null。
	 */
	DataAdapterPo loadCascade(String id);
}
