/*
 * Defines writes for persistence objects: single and batch create, update and delete, plus
 * statements chosen by key.
 */
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

/**
 * 写 DAO。key 为 mapper 中语句的 id。
 */
public interface IDao<PK extends Serializable, P extends AbstractPo<PK>> {

	/**
	 * 新建、更新前检查唯一性的校验器。
	 */
	UniquePropertyValidator uniquePropertyValidator();

	void create(P po);

	void update(P po);

	void delete(PK id);

	void deleteByIds(List<PK> ids);

	void createBatch(List<P> list);

	void updateBatch(List<P> list);

	/**
	 * params may be a map or a single value, and it is passed to the statement as given.
	 */
	void updateByKey(String key, Object params);

	void deleteByKey(String key, Object params);
}
