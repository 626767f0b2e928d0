/*
 * Defines reads for persistence objects by id, id list, query filter, or statement key with
 * optional parameters and paging.
 */
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.util.List;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 只读 DAO。key 为 mapper 中语句的 id。
 */
public interface IQueryDao<PK extends Serializable, P extends AbstractPo<PK>> {

	P get(PK id);

	List<P> findByIds(List<PK> ids);

	List<P> findAll();

	List<P> query(QueryFilter queryFilter);

	List<P> queryByQueryFilter(String key, QueryFilter queryFilter);

	P getByKey(String key);

	P getByKey(String key, Object params);

	List<P> findByKey(String key);

	List<P> findByKey(String key, Object params);

	/**
	 * The MyBatis implementation always counts the total and returns a PageList when a page is
	 * given.
	 */
	List<P> findByKey(String key, Object params, Page page);

	/**
	 * Returns the single value of a counting statement.
	 */
	Integer countByKey(String key, Object params);

	List<P> queryAll();
}
