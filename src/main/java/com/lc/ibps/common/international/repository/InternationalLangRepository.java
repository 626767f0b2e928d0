/*
 * Repository contract for languages, tying the language entity to its domain type through
 * IRepository.
 */
package com.lc.ibps.common.international.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.international.domain.InternationalLang;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;

public interface InternationalLangRepository extends IRepository<String, InternationalLangPo, InternationalLang> {
}
