/*
 * Repository for URL rule records that plugs UrlRulesQueryDao into AbstractRepository. Both extra
 * lookups bypass the inherited keyed queries and call the DAO directly: one takes a single id, the
 * other an enable flag plus a permission id.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.UrlRules;
import com.lc.ibps.common.system.persistence.dao.UrlRulesQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;
import com.lc.ibps.common.system.repository.UrlRulesRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：url规则表 仓库接口实现类
 * </pre>
 */
@Repository
public class UrlRulesRepositoryImpl extends AbstractRepository<String, UrlRulesPo, UrlRules> implements UrlRulesRepository {

	@Resource
	@Lazy
	private UrlRulesQueryDao urlRulesQueryDao;

	@Override
	public Class<UrlRulesPo> getPoClass() {
		return UrlRulesPo.class;
	}

	@Override
	protected IQueryDao<String, UrlRulesPo> getQueryDao() {
		return urlRulesQueryDao;
	}
	
	 @Override
	 public List<UrlRulesPo> getByUrlPerId(String id) {
		 // Fetches by the given id alone, with no enable filter; getAllByEnableAndPermId adds that
		 // filter.
		 return this.urlRulesQueryDao.getByUrlPerId(id);
	 }
	 
	 @Override
	 public List<UrlRulesPo> getAllByEnableAndPermId(String enable, String permId){
		 // Both values go to the DAO as given, and neither is checked here.
		 return this.urlRulesQueryDao.getAllByEnableAndPermId(enable, permId);
	 }
	 
	  
}
