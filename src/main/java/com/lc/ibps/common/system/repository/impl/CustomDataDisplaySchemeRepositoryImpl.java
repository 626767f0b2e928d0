/*
 * Repository for display schemes looked up by identity, type and account. The single-scheme lookup
 * runs a keyed query on the DAO directly and passes the row through the inherited transferPo. The
 * list lookup instead uses the inherited findByKey with only identity and account.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.CustomDataDisplayScheme;
import com.lc.ibps.common.system.persistence.dao.CustomDataDisplaySchemeQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;
import com.lc.ibps.common.system.repository.CustomDataDisplaySchemeRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre>
 * 描述：自定义数据展现方案 仓库接口实现类
 * </pre>
 */
@Repository
public class CustomDataDisplaySchemeRepositoryImpl extends AbstractRepository<String, CustomDataDisplaySchemePo, CustomDataDisplayScheme> implements CustomDataDisplaySchemeRepository {

	@Override
	public Class<CustomDataDisplaySchemePo> getPoClass() {
		return CustomDataDisplaySchemePo.class;
	}

	@Resource
	@Lazy
	private CustomDataDisplaySchemeQueryDao customDataDisplaySchemeQueryDao;

	@Override
	protected IQueryDao<String, CustomDataDisplaySchemePo> getQueryDao() {
		return customDataDisplaySchemeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public CustomDataDisplaySchemePo getByIdentityTypeAccount(String identity, String type, String account) {
		// Runs on the DAO itself rather than the inherited findByKey, then hands the raw result to
		// transferPo, which produces the PO that is returned.
		CustomDataDisplaySchemePo cdp = customDataDisplaySchemeQueryDao.getByKey("getIdByIdentityTypeAccount", b().a("identity", identity).a("type", type).a("account", account).p());
		return transferPo(cdp);
	}

	@Override
	public List<CustomDataDisplaySchemePo> findByIdentityAccount(String identity, String account) {
		// Unlike the single lookup, no type is passed, only identity and account.
		return this.findByKey("findByIdentityAccount", "findIdsByIdentityAccount", b().a("identity", identity).a("account", account).p());
	}
	
}
