/*
 * Domain model for URL permission records that only binds the base domain operations to the entity
 * class and its DAOs; it adds no rules of its own and leaves init() empty.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.UrlPermissionDao;
import com.lc.ibps.common.system.persistence.dao.UrlPermissionQueryDao;
import com.lc.ibps.common.system.persistence.entity.UrlPermissionPo;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：url权限 领域模型
 * 
 * </pre>
 */
@Service
public class UrlPermission extends AbstractDomain<String, UrlPermissionPo> {
	private static final long serialVersionUID = -5039959177447433882L;
	
	/**
	 * Null until urlPermissionDao() runs, which fetches the bean through AppUtil and keeps it for
	 * later calls.
	 */
	private UrlPermissionDao urlPermissionDao;
	
	private UrlPermissionDao urlPermissionDao(){
		if(urlPermissionDao == null){
			urlPermissionDao =  AppUtil.getBean(UrlPermissionDao.class);
		}
		return urlPermissionDao;
	}
	
	
	/**
	 * Resolved the same way but separately, so the query path never fetches the write DAO bean.
	 */
	private UrlPermissionQueryDao urlPermissionQueryDao;
	
	private UrlPermissionQueryDao urlPermissionQueryDao(){
		if(urlPermissionQueryDao == null){
			urlPermissionQueryDao =  AppUtil.getBean(UrlPermissionQueryDao.class);
		}
		return urlPermissionQueryDao;
	}
	
	

	@Override
	protected void init() {
			
	}

	@Override
	public Class<UrlPermissionPo> getPoClass() {
		return UrlPermissionPo.class;
	}

	@Override
	protected IDao<String, UrlPermissionPo> getInternalDao()  {
		return urlPermissionDao();
	}

	@Override
	protected IQueryDao<String, UrlPermissionPo> getInternalQueryDao()  {
		return urlPermissionQueryDao();
	}


}
