/*
 * Binds IRepository to String ids, AreaPo rows and the Area domain type, and adds nothing else.
 */
package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Area;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;

public interface AreaRepository extends IRepository<String, AreaPo, Area> {
}
