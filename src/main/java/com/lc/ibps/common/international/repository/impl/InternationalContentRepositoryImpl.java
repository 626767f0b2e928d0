/*
 * Repository for international content that supplies AbstractRepository with the entity class, the
 * query DAO and the cache region name, and leaves all reading and caching logic to that base
 * class.
 */
package com.lc.ibps.common.international.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.international.domain.InternationalContent;
import com.lc.ibps.common.international.persistence.dao.InternationalContentQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;
import com.lc.ibps.common.international.repository.InternationalContentRepository;

@Repository
public class InternationalContentRepositoryImpl extends AbstractRepository<String, InternationalContentPo, InternationalContent> implements InternationalContentRepository {

	@Resource
	@Lazy
	private InternationalContentQueryDao internationalContentQueryDao;

	@Override
	public Class<InternationalContentPo> getPoClass() {
		return InternationalContentPo.class;
	}

	@Override
	protected IQueryDao<String, InternationalContentPo> getQueryDao() {
		return internationalContentQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The content, language and resource repositories all return this same region name.
		return "ibps.international";
	}
}
