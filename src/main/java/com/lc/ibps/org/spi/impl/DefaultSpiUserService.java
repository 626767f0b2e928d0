/*
 * Platform default user extension: it reports itself as the default, answers false to both tenant
 * checks, and leaves password, cache, relation and employee updates empty and the list and map
 * lookups returning null. Only getByAccount and get do real work. Each turns off tenant filtering
 * and switches to the default data source, reads the user, and in finally puts back the current
 * tenant's data source and tenant filtering, so the thread's context is reset even when the read
 * throws.
 */
package com.lc.ibps.org.spi.impl;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.executor.LoginExecutors;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.spi.SpiUserService;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：默认用户工具类
 * </pre>
 */
public class DefaultSpiUserService implements SpiUserService {

	@Override
	public boolean isDefault() {
		return true;
	}

	@Override
	public boolean isTenantAdmin(String id, OperatorParamter... operatorParamters) {
		return false;
	}

	@Override
	public boolean isTenantUser(String id, OperatorParamter... operatorParamters) {
		return false;
	}

	@Override
	public void updateTenantPassword(String id, String password, OperatorParamter... operatorParamters) {

	}

	@Override
	public void updateTenantPassword(String tenantId, String id, String password, OperatorParamter... operatorParamters) {

	}

	@Override
	public void updateTenantAdminPassword(String id, OperatorParamter... operatorParamters) {

	}

	@Override
	public void cleanTenantAdminCache(String id) {

	}

	@Override
	public void cleanTenantCache(String id) {

	}

	@Override
	public void updateEmployeeForTenant(String tenantId, String account, OperatorParamter... operatorParamters) {

	}

	@Override
	public List<Map> findAllPassed() {
		return null;
	}

	@Override
	public PartyUserPo getByAccount(String account, OperatorParamter... operatorParamters) {
		try {
			// Tenant filtering is turned off before the data source is switched, and the finally
			// block undoes both in reverse order.
			TenantContext.ignore();
			DbContextHolder.setDefaultDataSource();
			return LoginExecutors.login(account, operatorParamters);
		}catch (Exception e){
			// Any failure, checked or unchecked, reaches the caller wrapped in BaseException.
			throw new BaseException(e);
		}finally {
			// This sets the data source from the current tenant's alias and the current DB type
			// rather than restoring a saved earlier value.
			DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
			TenantContext.clearIgnore();
		}
	}

	@Override
	public PartyUserPo get(String id, OperatorParamter... operatorParamters) {
		// The bean is fetched outside the try so the finally block can clear its for-update flag.
		DefaultPartyUserRepository defaultPartyUserRepository  = AppUtil.getBean(DefaultPartyUserRepository.class);
		try {
			TenantContext.ignore();
			DbContextHolder.setDefaultDataSource();
			// The for-update flag is set only around this read and removed in finally, so later
			// users of the same repository bean do not inherit it.
			defaultPartyUserRepository.setForUpdate();
			return defaultPartyUserRepository.get(id);
		}catch (Exception e){
			throw new BaseException(e);
		}finally {
			DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
			TenantContext.clearIgnore();
			defaultPartyUserRepository.removeForUpdate();
		}
	}

	@Override
	public Map<String, Object> getMainTenantByAccount(String account) {
		return null;
	}

	@Override
	public List<Map> findTenantByAccount(String account) {
		return null;
	}

	@Override
	public void saveTenantUserRelation(String tenantId, String account, OperatorParamter... operatorParamters) {

	}

	@Override
	public void removeTenantUserRelation(String tenantId, String account, OperatorParamter... operatorParamters) {

	}
}
