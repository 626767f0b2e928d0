/*
 * Exposes data source information through the API interface by delegating to two set services. The
 * activated definition's alias comes from the definition set service, while names and query
 * results come from the data source set service. Both single-value lookups catch any exception and
 * report it as an empty string, so callers cannot tell a failure from a missing entry.
 */
package com.lc.ibps.common.ds.persistence.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.ds.model.DataSourceModel;
import com.lc.ibps.api.common.ds.service.IDataSourceDefService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.common.ds.persistence.entity.DataSourceDefPo;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;
import com.lc.ibps.common.ds.persistence.service.DataSourceDefSetService;
import com.lc.ibps.common.ds.persistence.service.DataSourceSetService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 数据源定义服务实现类
 * 
 */
@Service("dsDefService")
public class DataSourceDefService implements IDataSourceDefService {

	@Resource
	@Lazy
	private DataSourceSetService dataSourceSetService;
	@Resource
	@Lazy
	private DataSourceDefSetService dataSourceDefSetService;

	/**
	 * Returns an empty string when no definition is activated or when getActivate throws.
	 */
	@Override
	public String getDefDsAlias() {
		DataSourceDefPo po = null;
		try {
			po = dataSourceDefSetService.getActivate();
		} catch (Exception e) {

		}
		return BeanUtils.isEmpty(po) ? "" : po.getAlias();
	}

	@Override
	public String getDsName(String alias) {
		DataSourcePo po = null;
		try {
			po = dataSourceSetService.getByAlias(alias);
		} catch (Exception e) {

		}
		return BeanUtils.isEmpty(po) ? "" : po.getName();
	}

	/**
	 * Exceptions from the query are not caught here, unlike the two lookups above.
	 */
	@Override
	public List<DataSourceModel> query(QueryFilter queryFilter) {
		List<DataSourcePo> dsList = dataSourceSetService.query(queryFilter);
		return cast(dsList);
	}

	/**
	 * Copies each DataSourcePo into a new list typed as the API model, which DataSourcePo is
	 * assignable to. An input BeanUtils reports as empty yields Collections.emptyList, which
	 * cannot be modified.
	 */
	private List<DataSourceModel> cast(List<DataSourcePo> dsList) {
		if (BeanUtils.isEmpty(dsList)) {
			return Collections.emptyList();
		}
		List<DataSourceModel> rs = new ArrayList<>();
		for (DataSourcePo po : dsList) {
			rs.add(po);
		}
		return rs;
	}
}
