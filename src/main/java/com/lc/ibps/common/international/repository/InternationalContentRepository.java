/*
 * Repository contract for international content, tying the content entity to its domain type
 * through the generic IRepository.
 */
package com.lc.ibps.common.international.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.international.domain.InternationalContent;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;

public interface InternationalContentRepository extends IRepository<String, InternationalContentPo, InternationalContent> {
}
