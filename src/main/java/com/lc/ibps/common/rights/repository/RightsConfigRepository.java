package com.lc.ibps.common.rights.repository;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

/**
 * 权限配置 仓库接口（只读，启动时装入缓存区 ibps.sys）
 */
public interface RightsConfigRepository extends IRepository<String, RightsConfigPo, AbstractDomain<String, RightsConfigPo>> {
}
