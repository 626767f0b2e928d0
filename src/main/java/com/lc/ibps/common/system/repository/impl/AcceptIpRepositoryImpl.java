/*
 * Supplies AbstractRepository with the accepted-IP PO class and its query DAO, so every read and
 * write uses the inherited methods. Unlike several repositories here, it does not override the
 * cache name.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.AcceptIp;
import com.lc.ibps.common.system.persistence.dao.AcceptIpQueryDao;
import com.lc.ibps.common.system.persistence.entity.AcceptIpPo;
import com.lc.ibps.common.system.repository.AcceptIpRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：允许访问IP地址表 仓库接口实现类
 * </pre>
 */
@Repository
public class AcceptIpRepositoryImpl extends AbstractRepository<String, AcceptIpPo, AcceptIp> implements AcceptIpRepository {

	/**
	 * Injected lazily, so the DAO is resolved on first use rather than when this repository is
	 * built.
	 */
	@Resource
	@Lazy
	private AcceptIpQueryDao acceptIpQueryDao;

	@Override
	public Class<AcceptIpPo> getPoClass() {
		return AcceptIpPo.class;
	}

	@Override
	protected IQueryDao<String, AcceptIpPo> getQueryDao() {
		return acceptIpQueryDao;
	}
}
