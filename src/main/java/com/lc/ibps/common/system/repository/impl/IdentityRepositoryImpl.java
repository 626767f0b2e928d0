/*
 * Repository for identity records that checks alias uniqueness through a DAO count and hands
 * number generation to the IdentifyStrategy from IdentifyStrategyFactory. The existence checks
 * turn a positive count into a BaseException. nextNo and testNextNo are aliases of getByAlias and
 * testGetByAlias, so both pairs reach the same strategy calls. No state is kept here beyond the
 * injected DAO.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.common.system.strategy.IdentifyStrategy;
import com.lc.ibps.common.system.strategy.IdentifyStrategyFactory;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * ibps_sys_identity 仓库接口实现类。
 */
@Repository
public class IdentityRepositoryImpl extends AbstractRepository<String, IdentityPo, Identity> implements IdentityRepository {

	@Resource
	@Lazy
	private IdentityQueryDao identityQueryDao;

	@Override
	public Class<IdentityPo> getPoClass() {
		return IdentityPo.class;
	}

	@Override
	protected IQueryDao<String, IdentityPo> getQueryDao() {
		return identityQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	/***
	 * 判断标识是否存在
	 * <pre>
	 * 		1. 调用此方法验证alias
	 * 		2. 返回数id不为空，含有数据
	 * </pre>
	 * @param alias 别名
	 */
	@Override
	public Integer isAliasExist(String alias) {
		// A null id means the count covers every record with this alias. The raw count is
		// returned, and a null from the DAO reaches the caller unchanged.
		return identityQueryDao.isAliasExist(alias, null);
	}
	
	@Override
	public void isExistByAlias(String alias) {
		// Reuses the id-aware check with a null id, so any record that already has the alias
		// raises the error.
		isExistByIdAndAlias(alias,null);
	}
	
	@Override
	public void isExistByIdAndAlias(String alias,String id) {
		Integer count=identityQueryDao.isAliasExist(alias, id);
		// A null or zero count passes silently. Only a count of 1 or more throws, with both code
		// and text taken from ERROR_IDENTITIFIER_EXIST.
		if(null != count  && count.intValue()>0){
			throw new BaseException(StateEnum.ERROR_IDENTITIFIER_EXIST.getCode(),StateEnum.ERROR_IDENTITIFIER_EXIST.getText());
		}
	}

	/**
	 * 根据别名获取PO
	 * @param alias 别名
	 * @return 
	 * 		IdentityPo
	 */
	@Override
	public IdentityPo getPoByAlias(String alias) {
		// The keyed query is used only for its id, and the PO returned comes from the inherited
		// get. An empty result returns null without that second lookup.
		IdentityPo identityPo = identityQueryDao.getByKey("getIdByAlias", alias);
		return BeanUtils.isEmpty(identityPo) ? null : get(identityPo.getId());
	}
	
	@Override
	public String getByAlias(String alias) {
		// The strategy is requested on every call, so the factory decides which one runs each
		// time.
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		return identifyStrategy.nextByAlias(alias);
	}

	@Override
	public String testGetByAlias(String alias) {
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		return identifyStrategy.testNextByAlias(alias);
	}
	
	@Override
	public String testAlways(IdentityPo identity) {
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		// Unlike the alias methods, this passes the whole PO to testNextMulti.
		return identifyStrategy.testNextMulti(identity);
	}
	
	@Override
	public String nextNo(String alias) {
		// nextNo and getByAlias are interchangeable; each call reaches nextByAlias exactly once.
		return this.getByAlias(alias);
	}

	@Override
	public String testNextNo(String alias) {
		return this.testGetByAlias(alias);
	}
}
