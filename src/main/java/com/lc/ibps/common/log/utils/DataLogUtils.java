/*
 * Expands one data-log event into data log rows. The title is built once from the module key and
 * the request URI through LogUtils; one row is then made for each changed entity, copying the
 * event's module and type and storing the entity's id and JSON.
 */
package com.lc.ibps.common.log.utils;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.framework.data.logger.event.DataLogModel;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;
import com.lc.ibps.common.log.repository.LogModuleRepository;

/**
 * 数据日志模型转为数据日志行。
 */
public class DataLogUtils {

	/**
	 * 每条改动的数据一行，各有主键；标题同系统日志，由模块名称与接口名称组成。
	 */
	public static List<DataLogPo> transfers(DataLogModel dataLogModel, LogModuleRepository logModuleRepository,
			AuthAppApiRepository authAppApiRepository) {
		List<DataLogPo> list = new ArrayList<>();
		// A null data list returns an empty list before either repository is touched.
		if (dataLogModel.getDatas() == null) {
			return list;
		}
		// Computed once before the loop, so every row shares the same title and the repositories
		// are queried once per call rather than once per row.
		String title = LogUtils.createTitle(authAppApiRepository, dataLogModel.getRequestUri(),
				LogUtils.createModuleName(logModuleRepository, dataLogModel.getModule()));
		for (AbstractPo<?> data : dataLogModel.getDatas()) {
			DataLogPo po = new DataLogPo();
			// Each row gets its own generated id, and the entity's id goes to dataId instead.
			po.setId(UniqueIdUtil.getId());
			po.setModule(dataLogModel.getModule());
			po.setTitle(title);
			po.setType(dataLogModel.getType());
			po.setDataId(String.valueOf(data.getId()));
			po.setContent(data.toJsonString());
			list.add(po);
		}
		return list;
	}
}
