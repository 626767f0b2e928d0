package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.UrlPermission;
import com.lc.ibps.common.system.persistence.entity.UrlPermissionPo;

import java.util.List;

/**
 * url权限表 仓库接口
 */
public interface UrlPermissionRepository extends IRepository<String, UrlPermissionPo, UrlPermission> {

	/**
	 * 按启用标志查询
	 */
	List<UrlPermissionPo> getAllByEnable(String enable);
}
