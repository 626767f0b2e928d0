/*
 * Repository for languages that supplies AbstractRepository with the entity class, the query DAO
 * and the cache region name, and adds no methods of its own.
 */
package com.lc.ibps.common.international.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.international.domain.InternationalLang;
import com.lc.ibps.common.international.persistence.dao.InternationalLangQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;
import com.lc.ibps.common.international.repository.InternationalLangRepository;

@Repository
public class InternationalLangRepositoryImpl extends AbstractRepository<String, InternationalLangPo, InternationalLang> implements InternationalLangRepository {

	@Resource
	@Lazy
	private InternationalLangQueryDao internationalLangQueryDao;

	@Override
	public Class<InternationalLangPo> getPoClass() {
		return InternationalLangPo.class;
	}

	@Override
	protected IQueryDao<String, InternationalLangPo> getQueryDao() {
		return internationalLangQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The same region as the content and resource repositories.
		return "ibps.international";
	}
}
