/*
 * Repository contract for international resources, tying the entity to its domain type through
 * IRepository.
 */
package com.lc.ibps.common.international.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.international.domain.InternationalRes;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;

public interface InternationalResRepository extends IRepository<String, InternationalResPo, InternationalRes> {
}
