package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.UrlRules;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;

import java.util.List;

/**
 * url规则表 仓库接口
 */
public interface UrlRulesRepository extends IRepository<String, UrlRulesPo, UrlRules> {

	/**
	 * 某权限的规则
	 */
	List<UrlRulesPo> getByUrlPerId(String id);

	/**
	 * 某权限按启用标志的规则
	 */
	List<UrlRulesPo> getAllByEnableAndPermId(String enable, String permId);
}
