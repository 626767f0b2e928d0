/*
 * Read-side lookup of a user's own desktop layout, finding one record by system alias and user id
 * through the inherited MyBatis helper.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopMyLayoutQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopMyLayoutPo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 门户我的布局Query接口实现
 */
@Repository
public class DesktopMyLayoutQueryDaoImpl extends MyBatisQueryDaoImpl<String, DesktopMyLayoutPo> implements DesktopMyLayoutQueryDao {
	
	private static final long serialVersionUID = -3151964032716879413L;

	@Override
	public String getNamespace() {
		return DesktopMyLayoutPo.class.getName();
	}

	@Override
	public DesktopMyLayoutPo getBySysAliasUserId(String sysAlias, String userId) {
		// Both keys are put even when null, and the result is a single record rather than a list.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("sysAlias", sysAlias);
		params.put("userId", userId);
		return this.getByKey("getBySysAliasUserId", params);
	}

}
