/*
 * Read-side lookups for custom desktop layouts: a paged list query, and a layout search by
 * organization ids and a default flag, both run through the inherited MyBatis helpers.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 门户自定义布局查询接口实现
 */
@Repository
public class DesktopManageQueryDaoImpl extends MyBatisQueryDaoImpl<String, DesktopManagePo> implements DesktopManageQueryDao {
	
	private static final long serialVersionUID = 2060907467368484596L;

	@Override
	public String getNamespace() {
		return DesktopManagePo.class.getName();
	}

	/**
	 * Hands the caller's filters and page to the queryList statement to get a paged result.
	 */
	@Override
	public List<DesktopManagePo> queryList(Map<String,Object> params,Page page) {
		return this.query("queryList", params,page);
	}

	@Override
	public List<DesktopManagePo> getManageLayout(List<String> orgId, char isDef) {
		// orgIds and isDef are sent even when the list is null or empty. For example, an empty
		// list gives orgIds=[], the isDef char and isNullGroup=true.
		Map<String,Object> params= b().p();
		params.put("orgIds", orgId);
		params.put("isDef", isDef);
		// 没有组织时按未分组的布局查询
		if(BeanUtils.isEmpty(orgId)){
			params.put("isNullGroup", true);
		}
		return this.findByKey("getManageLayout", params);
	}

	
}
