package com.lc.ibps.common.rights.repository;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

/**
 * 权限定义 仓库接口（只读，启动时装入缓存区 ibps.sys）
 */
public interface RightsDefRepository extends IRepository<String, RightsDefPo, AbstractDomain<String, RightsDefPo>> {
}
