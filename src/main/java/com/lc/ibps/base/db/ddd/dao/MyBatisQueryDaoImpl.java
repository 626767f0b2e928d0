/*
 * Reads persistence objects through MyBatis, building each statement id from the subclass
 * namespace and a key. Filter queries copy the filter's parameters and add its condition list.
 * They then call selectList, which pages through PageHelper when a page is given and wraps the
 * rows in a PageList holding the page number, page size and total. The query(...) overloads and
 * queryAll only forward to findByKey and findAll.
 */
package com.lc.ibps.base.db.ddd.dao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

import com.github.pagehelper.PageHelper;
import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * MyBatis 只读 DAO：语句 id 为 getNamespace() + "." + key。
 */
public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P extends AbstractPo<PK>> implements IQueryDao<PK, P>, Serializable {
	private static final long serialVersionUID = 1L;

	@Resource
	protected transient SqlSessionTemplate sqlSessionTemplate;

	/**
	 * mapper 的命名空间，即 PO 的类名。
	 */
	public abstract String getNamespace();

	protected String getStatement(String key) {
		return getNamespace() + "." + key;
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	@Override
	public P get(PK id) {
		// MyBatis selectOne throws when the statement returns more than one row, and gives null
		// when it returns none.
		return sqlSessionTemplate.selectOne(getStatement("get"), id);
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		// The statement receives a map whose single key is "ids".
		return sqlSessionTemplate.selectList(getStatement("findByIds"), b().a("ids", ids).p());
	}

	@Override
	public List<P> findAll() {
		return sqlSessionTemplate.selectList(getStatement("findAll"));
	}

	@Override
	public List<P> query(QueryFilter queryFilter) {
		return queryByQueryFilter("query", queryFilter);
	}

	/**
	 * 以过滤器的参数与条件（键 conditions）执行语句，有分页时分页。
	 */
	@Override
	public List<P> queryByQueryFilter(String key, QueryFilter queryFilter) {
		// Copying the map keeps the added "conditions" entry out of the filter's own parameter
		// map.
		Map<String, Object> params = new HashMap<>(queryFilter.getParams());
		params.put("conditions", queryFilter.getConditions());
		// Counting is switched off only when pageNoCountKey reads as "0". A missing key becomes
		// the text "null", so counting stays on.
		return selectList(key, params, queryFilter.getPage(), !"0".equals(String.valueOf(params.get("pageNoCountKey"))));
	}

	@Override
	public P getByKey(String key) {
		return sqlSessionTemplate.selectOne(getStatement(key));
	}

	@Override
	public P getByKey(String key, Object params) {
		return sqlSessionTemplate.selectOne(getStatement(key), params);
	}

	@Override
	public List<P> findByKey(String key) {
		return sqlSessionTemplate.selectList(getStatement(key));
	}

	@Override
	public List<P> findByKey(String key, Object params) {
		return sqlSessionTemplate.selectList(getStatement(key), params);
	}

	@Override
	public List<P> findByKey(String key, Object params, Page page) {
		return selectList(key, params, page, true);
	}

	public List<P> query(String key) {
		return findByKey(key);
	}

	public List<P> query(String key, Object params) {
		return findByKey(key, params);
	}

	public List<P> query(String key, Object params, Page page) {
		return findByKey(key, params, page);
	}

	@Override
	public Integer countByKey(String key, Object params) {
		// The statement's single result is returned as the count, and no row gives null.
		return sqlSessionTemplate.selectOne(getStatement(key), params);
	}

	/**
	 * 分页时以 LIMIT/OFFSET 取一页，count 为真时另算总数。
	 */
	protected List<P> selectList(String key, Object params, Page page, boolean count) {
		if (page == null) {
			return sqlSessionTemplate.selectList(getStatement(key), params);
		}
		// startPage binds paging to the current thread and applies it to the next statement, so
		// nothing may run between this call and the selectList below. Example: page 2 with size 10
		// fetches rows 11 to 20.
		com.github.pagehelper.Page<P> result = PageHelper.startPage(page.getPageNo(), page.getPageSize(), count);
		List<P> list = sqlSessionTemplate.selectList(getStatement(key), params);
		// Without a count, the total is only the number of rows on this page. Example: 25 rows in
		// all, page 3, size 10 and count false give a total of 5 instead of 25.
		long total = count ? result.getTotal() : list.size();
		// The long total is narrowed to int for PageResult.
		return new PageList<>(list, new PageResult(page.getPageNo(), page.getPageSize(), (int) total));
	}

	protected SqlSessionTemplate sqlSessionTemplate() {
		return sqlSessionTemplate;
	}

	/**
	 * 语句 key 的结果列表，行可为任意类型（如单列的值）。
	 */
	public <T> List<T> findList(String key, Object params) {
		// The element type is not checked; T is whatever type the caller assigns the result to.
		return sqlSessionTemplate.selectList(getStatement(key), params);
	}

	/**
	 * 语句 key 的第一行，没有时为 null。
	 */
	public P getOne(String key, Object params) {
		// All matching rows are loaded before the first one is taken.
		List<P> list = findByKey(key, params);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 全部记录，同 findAll。
	 */
	@Override
	public List<P> queryAll() {
		return findAll();
	}
}
