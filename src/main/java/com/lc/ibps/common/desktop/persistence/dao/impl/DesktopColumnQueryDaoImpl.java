/*
 * Read-side lookups for desktop column records: each method passes a statement key and a parameter
 * map to the inherited MyBatis query helpers, under the same namespace as the write DAO.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：门户栏位查询接口实现类
 * </pre>
 */
@Repository
public class DesktopColumnQueryDaoImpl extends MyBatisQueryDaoImpl<String, DesktopColumnPo> implements DesktopColumnQueryDao {

	private static final long serialVersionUID = -3491284661308897195L;

	@Override
	public String getNamespace() {
		
		return DesktopColumnPo.class.getName();
	}

	@Override
	public DesktopColumnPo getByAlias(String alias) {
		return this.getByKey("getByAlias", b().a("alias", alias).p());
	}

	/**
	 * Builds its own map so the enabled flag can be left out. If isEnabled is null or empty, only
	 * alias is sent, through the same getByAlias key as the one-argument overload.
	 */
	@Override
	public DesktopColumnPo getByAlias(String alias, String isEnabled) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("alias", alias);
		if(BeanUtils.isNotEmpty(isEnabled)){
			params.put("isEnabled", isEnabled);
		}
		return this.getByKey("getByAlias", params);
	}

	/**
	 * Sends a null parameter map to the getCounts statement, so no filter values reach it.
	 */
	@Override
	public Integer getCounts() {
		return this.countByKey("getCounts", null);
	}

	@Override
	public List<DesktopColumnPo> getByUserIdFilter(Map<String, Object> params) {
		return this.findByKey("getByUserIdFilter", params);
	}

	/**
	 * Fixes isEnabled to Y, the enabled value of the column's Y/N flag.
	 */
	@Override
	public List<DesktopColumnPo> findALLEnabled() {
		return findByKey("findAllEnabled", b().a("isEnabled", "Y").p());
	}
}
