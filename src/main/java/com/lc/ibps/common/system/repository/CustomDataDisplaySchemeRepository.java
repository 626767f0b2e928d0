/*
 * Repository for custom data display schemes keyed by String id, adding two lookups by identity
 * and account on top of the generic repository methods.
 */
package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.CustomDataDisplayScheme;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;

import java.util.List;

/**
 * 自定义数据展现方案 仓库接口
 */
public interface CustomDataDisplaySchemeRepository extends IRepository<String, CustomDataDisplaySchemePo, CustomDataDisplayScheme> {

	/**
	 * Returns a single scheme matching identity, type and account together.
	 */
	CustomDataDisplaySchemePo getByIdentityTypeAccount(String identity, String type, String account);

	/**
	 * Same lookup without the type, so it can return several schemes.
	 */
	List<CustomDataDisplaySchemePo> findByIdentityAccount(String identity, String account);
}
