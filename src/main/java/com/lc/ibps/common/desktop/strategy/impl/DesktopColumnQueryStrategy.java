/*
 * Supplies a desktop column's data by running the custom query whose alias is stored in the
 * column's dataFrom field and returning all its rows. It is registered as
 * desktopColumnQueryStrategy so the strategy factory can find it by name.
 */
package com.lc.ibps.common.desktop.strategy.impl;

import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.strategy.DesktopColumnStrategy;
import com.lc.ibps.form.api.ICustomQueryService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：策略-查询表获取数据
 * </pre>
 */
@Service("desktopColumnQueryStrategy")
public class DesktopColumnQueryStrategy implements DesktopColumnStrategy {

	@Autowired
	@Lazy
	private ICustomQueryService customQueryService;
	
	/**
	 * 获取策略的数据的方式
	 *
	 * @param desktopColumn 布局控件信息
	 * @param params               参数
	 * @return Object
	 */
	@Override
	public Object getData(DesktopColumnPo desktopColumn, Map<String, Object> params) throws Exception {
		String alias = desktopColumn.getDataFrom();
		APIResult<List<Object>> dataResult = customQueryService.getAllDataByAlias(alias);
        // A failed result becomes an exception carrying its state and cause, so callers never
        // receive data from a failed query.
        if(dataResult.isFailed()){
            throw new NotRequiredI18nException(dataResult.getState(), dataResult.getCause());
        }
        return dataResult.getData();
	}
}
