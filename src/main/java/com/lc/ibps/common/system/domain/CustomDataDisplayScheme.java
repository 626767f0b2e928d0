/*
 * Domain model for custom data display schemes: it supplies the base class with the entity class,
 * a write DAO and a query DAO, both fetched lazily from the application context, and places its
 * cached entries under the shared system cache name.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：自定义数据展示方案 领域模型
 * 
 * </pre>
 */
@Service
public class CustomDataDisplayScheme extends AbstractDomain<String, CustomDataDisplaySchemePo> {
	private static final long serialVersionUID = -8502156264993759694L;
	
	/**
	 * Filled by customDataDisplaySchemeDao() on first call; other code must use that accessor,
	 * since the field itself may still be null.
	 */
	private CustomDataDisplaySchemeDao customDataDisplaySchemeDao;
	
	private CustomDataDisplaySchemeDao customDataDisplaySchemeDao(){
		if(customDataDisplaySchemeDao == null){
			customDataDisplaySchemeDao =  AppUtil.getBean(CustomDataDisplaySchemeDao.class);
		}
		return customDataDisplaySchemeDao;
	}
	
	
	private CustomDataDisplaySchemeQueryDao customDataDisplaySchemeQueryDao;
	
	/**
	 * Same lookup-once pattern as the write DAO: the bean is fetched through AppUtil the first
	 * time a query needs it.
	 */
	private CustomDataDisplaySchemeQueryDao customDataDisplaySchemeQueryDao(){
		if(customDataDisplaySchemeQueryDao == null){
			customDataDisplaySchemeQueryDao =  AppUtil.getBean(CustomDataDisplaySchemeQueryDao.class);
		}
		return customDataDisplaySchemeQueryDao;
	}
	
	

	@Override
	protected void init() {
			
	}

	@Override
	public Class<CustomDataDisplaySchemePo> getPoClass() {
		return CustomDataDisplaySchemePo.class;
	}

	@Override
	protected IDao<String, CustomDataDisplaySchemePo> getInternalDao()  {
		return customDataDisplaySchemeDao();
	}

	@Override
	protected IQueryDao<String, CustomDataDisplaySchemePo> getInternalQueryDao()  {
		return customDataDisplaySchemeQueryDao();
	}
	
	/**
	 * Shared with the other system domains, so their entries use the same cache name.
	 */
	public String getInternalCacheName()  {
		return "ibps.sys";
	}
}
