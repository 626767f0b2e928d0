/*
 * Write-side MyBatis DAO for UrlRulesPo records. It adds a delete of the rules that belong to one
 * permission.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.UrlRulesDao;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：URL匹配规则 DaoImpl接口
 * </pre>
 */
@Repository
public class UrlRulesDaoImpl extends MyBatisDaoImpl<String, UrlRulesPo> implements UrlRulesDao{
	
	private static final long serialVersionUID = -998947872727065312L;

	/**
	 * Uses the fully qualified UrlRulesPo class name as the namespace.
	 */
	@Override
	public String getNamespace() {
		return UrlRulesPo.class.getName();
	}

	/**
	 * Puts permId into a map under the key permId and runs the delRuelByPermId delete with it; the
	 * number of rows removed is not returned.
	 */
	@Override
	public void delRuelByPermId(String permId) {
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("permId", permId);
		this.deleteByKey("delRuelByPermId", params);
	}

}
