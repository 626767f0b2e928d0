/*
 * Domain model for the advanced query settings of custom data display schemes, wiring the base
 * class to its entity, DAO and query DAO. Its public methods run in Spring transactions because of
 * the class-level annotation, and its cache name differs from the shared one that the other
 * domains here return.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;
import com.lc.ibps.common.system.repository.CustomDataAdvancedQueryRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre> 
 * 描述：自定义数据展示方案配置项  领域模型
 * 
 * </pre>
 */
@Service
@Transactional
public class CustomDataAdvancedQuery extends AbstractDomain<String, CustomDataAdvancedQueryPo> {
	private static final long serialVersionUID = -8729719130002639834L;
	
	/**
	 * Injected by Spring as a lazy proxy, so the real DAO bean is resolved on the first method
	 * call rather than when this service is created.
	 */
	@Resource
	@Lazy
	private CustomDataAdvancedQueryDao customDataAdvancedQueryDao;
	

	
	@Resource
	@Lazy
	private CustomDataAdvancedQueryQueryDao customDataAdvancedQueryQueryDao;

	
	@Resource
	@Lazy
	private CustomDataAdvancedQueryRepository customDataAdvancedQueryRepository;
	
	

	@Override
	protected void init() {
			
	}

	@Override
	public Class<CustomDataAdvancedQueryPo> getPoClass() {
		return CustomDataAdvancedQueryPo.class;
	}

	@Override
	protected IQueryDao<String, CustomDataAdvancedQueryPo> getInternalQueryDao() {
		return this.customDataAdvancedQueryQueryDao;
	}

	@Override
	protected IDao<String, CustomDataAdvancedQueryPo> getInternalDao() {
		return this.customDataAdvancedQueryDao;
	}
	
	/**
	 * Keeps this domain's cached entries under their own name instead of the shared system cache
	 * name.
	 */
	public String getInternalCacheName()  {
		return "customDataAdvancedQuery";
	}
}
