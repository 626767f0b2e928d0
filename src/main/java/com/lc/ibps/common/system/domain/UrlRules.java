/*
 * Domain model for URL rules, binding the base domain operations to the rules entity class and its
 * write and query DAOs with no extra behaviour.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.UrlRulesDao;
import com.lc.ibps.common.system.persistence.dao.UrlRulesQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：url规则 领域模型
 * 
 * </pre>
 */
@Service
public class UrlRules extends AbstractDomain<String, UrlRulesPo> {
	private static final long serialVersionUID = -7383538771593259816L;
	
	private UrlRulesDao urlRulesDao;
	
	/**
	 * Fetches the write DAO through AppUtil on the first call and returns the cached instance
	 * afterwards; getInternalDao() depends on it.
	 */
	private UrlRulesDao urlRulesDao(){
		if(urlRulesDao == null){
			urlRulesDao =  AppUtil.getBean(UrlRulesDao.class);
		}
		return urlRulesDao;
	}
	
	
	private UrlRulesQueryDao urlRulesQueryDao;
	
	/**
	 * Lazy lookup for the query DAO, kept apart from the write DAO so each is fetched only when
	 * first needed.
	 */
	private UrlRulesQueryDao urlRulesQueryDao(){
		if(urlRulesQueryDao == null){
			urlRulesQueryDao =  AppUtil.getBean(UrlRulesQueryDao.class);
		}
		return urlRulesQueryDao;
	}
	
	

	@Override
	protected void init() {
			
	}

	@Override
	public Class<UrlRulesPo> getPoClass() {
		return UrlRulesPo.class;
	}

	@Override
	protected IDao<String, UrlRulesPo> getInternalDao()  {
		return urlRulesDao();
	}

	@Override
	protected IQueryDao<String, UrlRulesPo> getInternalQueryDao()  {
		return urlRulesQueryDao();
	}


}
