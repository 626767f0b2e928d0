/*
 * Domain service for supported languages. It gives the framework base class the Po class, the DAOs
 * and the cache name, and adds no logic of its own.
 */
package com.lc.ibps.common.international.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.international.persistence.dao.InternationalLangDao;
import com.lc.ibps.common.international.persistence.dao.InternationalLangQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;
import com.lc.ibps.common.international.repository.InternationalLangRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 支持语言
 *
 */
@Service
public class InternationalLang extends AbstractDomain<String, InternationalLangPo> {

	/**
	 * These DAOs are injected as lazy proxies that look up their beans on first use. The getters
	 * below hand them to the base class unchanged.
	 */
	@Resource
	@Lazy
	private InternationalLangDao internationalLangDao;
	@Resource
	@Lazy
	private InternationalLangQueryDao internationalLangQueryDao;
	@Resource
	@Lazy
	private InternationalLangRepository internationalLangRepository;

	private static final long serialVersionUID = -2602623747864923719L;

	protected void init() {

	}

	@Override
	public Class<InternationalLangPo> getPoClass() {
		return InternationalLangPo.class;
	}

	@Override
	protected IQueryDao<String, InternationalLangPo> getInternalQueryDao() {
		return internationalLangQueryDao;
	}

	@Override
	protected IDao<String, InternationalLangPo> getInternalDao() {
		return internationalLangDao;
	}

	/**
	 * This name is also used by InternationalContent and InternationalRes.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.international";
	}
}
