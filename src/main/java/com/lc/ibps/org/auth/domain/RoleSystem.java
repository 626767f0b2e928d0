/*
 * Domain object for role-to-system links, built on AbstractDomain with its DAOs fetched from
 * AppUtil on first use and the shared "ibps.res" cache name. On top of the inherited operations it
 * adds deletion by role id.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import org.springframework.stereotype.Service;

@Service
public class RoleSystem extends AbstractDomain<String, RoleSystemPo> {

	private static final long serialVersionUID = 841778474496890449L;

	private RoleSystemDao roleSystemDao;
	
	private RoleSystemQueryDao roleSystemQueryDao;
	
	/**
	 * Kept in the field after the first AppUtil lookup, like the query DAO getter below.
	 */
	private RoleSystemDao roleSystemDao(){
		if (roleSystemDao == null) {
			roleSystemDao = AppUtil.getBean(RoleSystemDao.class);
		}
		return roleSystemDao;
	}
	
	private RoleSystemQueryDao roleSystemQueryDao(){
		if (roleSystemQueryDao == null) {
			roleSystemQueryDao = AppUtil.getBean(RoleSystemQueryDao.class);
		}
		return roleSystemQueryDao;
	}
	
	@Override
	protected void init() {
		
	}
	
	@Override
	public Class<RoleSystemPo> getPoClass() {
		return RoleSystemPo.class;
	}

	@Override
	protected IDao<String, RoleSystemPo> getInternalDao() {
		return roleSystemDao();
	}
	
	@Override
	protected IQueryDao<String, RoleSystemPo> getInternalQueryDao() {
		return roleSystemQueryDao();
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}
	
	public void deleteByRoleId(String id) {
		// Looks up one link through the query named getIdByRoleId and deletes it by its id. If
		// nothing is found, nothing is deleted. Only the single record returned is removed.
		RoleSystemPo roleSystemPo = roleSystemQueryDao().getByKey("getIdByRoleId", id);
		if(BeanUtils.isNotEmpty(roleSystemPo)){
			delete(roleSystemPo.getId());
		}
	}
}
