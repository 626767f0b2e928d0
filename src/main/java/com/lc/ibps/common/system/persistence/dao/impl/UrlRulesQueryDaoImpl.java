/*
 * Read-side MyBatis DAO for UrlRulesPo records. It adds two list lookups that call the session
 * template directly with bare statement ids.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.UrlRulesQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：URL匹配规则 DaoImpl接口
 * </pre>
 */
@Repository
public class UrlRulesQueryDaoImpl extends MyBatisQueryDaoImpl<String, UrlRulesPo> implements UrlRulesQueryDao{
	
	private static final long serialVersionUID = -5510002012203094351L;

	/**
	 * Returns the UrlRulesPo class name, the namespace shared with the write-side DAO.
	 */
	@Override
	public String getNamespace() {
		return UrlRulesPo.class.getName();
	}
	
	/**
	 * Passes sysUrlId as the single bare parameter of the getByUrlPerId statement.
	 */
	@Override
	public List<UrlRulesPo> getByUrlPerId(String sysUrlId) {
		return this.sqlSessionTemplate().selectList("getByUrlPerId",sysUrlId);

	}

	/**
	 * Both arguments go into one map under the keys enable and permId, because selectList accepts
	 * a single parameter object.
	 */
	@Override
	public List<UrlRulesPo> getAllByEnableAndPermId(String enable, String permId) {
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("enable", enable);
		param.put("permId", permId);
		return this.sqlSessionTemplate().selectList("getAllByEnableAndPermId",param);

	}
}
