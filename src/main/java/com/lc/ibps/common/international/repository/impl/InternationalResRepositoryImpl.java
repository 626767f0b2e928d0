/*
 * Repository for international resources that supplies AbstractRepository with the entity class,
 * the query DAO and the cache region name, and adds no methods of its own.
 */
package com.lc.ibps.common.international.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.international.domain.InternationalRes;
import com.lc.ibps.common.international.persistence.dao.InternationalResQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;
import com.lc.ibps.common.international.repository.InternationalResRepository;

@Repository
public class InternationalResRepositoryImpl extends AbstractRepository<String, InternationalResPo, InternationalRes> implements InternationalResRepository {

	@Resource
	@Lazy
	private InternationalResQueryDao internationalResQueryDao;

	@Override
	public Class<InternationalResPo> getPoClass() {
		return InternationalResPo.class;
	}

	@Override
	protected IQueryDao<String, InternationalResPo> getQueryDao() {
		return internationalResQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The same region as the content and language repositories.
		return "ibps.international";
	}
}
