/*
 * Write DAO for URL matching rules, adding removal of rules by their permission id.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;

/**
 * URL匹配规则 Dao接口
 */
public interface UrlRulesDao extends IDao<String, UrlRulesPo> {

	void delRuelByPermId(String permId);
}
