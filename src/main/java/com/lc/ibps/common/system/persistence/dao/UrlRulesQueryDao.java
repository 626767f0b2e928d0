/*
 * Read queries for URL rules: by permission id alone, and by enable flag together with permission
 * id.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;
import java.util.List;

/**
 * URL匹配规则 查询Dao接口
 */
public interface UrlRulesQueryDao extends IQueryDao<String, UrlRulesPo> {

	List<UrlRulesPo> getByUrlPerId(String sysUrlId);

	List<UrlRulesPo> getAllByEnableAndPermId(String enable, String permId);
}
