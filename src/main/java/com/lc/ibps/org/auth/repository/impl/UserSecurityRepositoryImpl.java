/*
 * Implements storage of user security settings and loads the default setting, optionally in
 * another tenant's context. For a tenant other than "-999", with tenancy enabled, it forces that
 * tenant's context, switches to its data source, and runs the plain default lookup. The finally
 * block then restores the data source and clears the forced tenant state. Its cache name is the
 * shared "ibps.res".
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.auth.domain.UserSecurity;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class UserSecurityRepositoryImpl extends AbstractRepository<String, UserSecurityPo, UserSecurity> implements UserSecurityRepository{

	@Resource
	@Lazy
	private UserSecurityQueryDao userSecurityQueryDao;
	
	@Override
	public Class<UserSecurityPo> getPoClass() {
		return UserSecurityPo.class;
	}

	@Override
	protected IQueryDao<String, UserSecurityPo> getQueryDao() {
		return userSecurityQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}
	
	@Override
	public UserSecurityPo getDefaultUserSecurity() {
		UserSecurityPo userSecurityPo = userSecurityQueryDao.getByKey("getDefaultUserSecurityId");
		// Only the id is resolved by the key query. The full record is then loaded through get,
		// and null is returned when there is no default.
		return BeanUtils.isEmpty(userSecurityPo) ? null :get(userSecurityPo.getId());
	}

	@Override
	public UserSecurityPo getDefaultUserSecurity(String tenantId) {
		UserSecurityPo userSecurity;
		// When tenancy is disabled or the tenant is "-999", the query runs against the current
		// data source without switching context.
		if(TenantUtil.isTenantEnabled()&& !("-999".equals(tenantId)) ){//租户开启 并且当前tenantid不为-999   则进入租户查询
			try {
				TenantContext.forceTenantObject(TenantQueryUtil.get(tenantId));
				String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(tenantId, TenantUtil.getProviderId());
				// A blank alias leaves the data source unchanged, but the tenant object is still
				// forced.
				if(StringUtil.isNotBlank(dsAlias)){
					DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
				}
				userSecurity = this.getDefaultUserSecurity();//查询授权信息
			} catch (Exception e) {
				// Any failure, including a failed tenant lookup, is rethrown as BaseException
				// after the finally block restores state.
				throw new BaseException(e);
			}finally{
				// The finally block always runs, so a failed query cannot leave the thread on the
				// other tenant's data source or forced tenant object.
				DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
				TenantContext.clearForceTenantObject();
				TenantContext.clearStopPropagation();
			}
		}else{
			userSecurity = this.getDefaultUserSecurity();
		}
		return userSecurity;
	}
}
