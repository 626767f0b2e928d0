/*
 * Declares the generic repository contract, where P is the persisted object keyed by PK and D is
 * the domain type over the same PK and P. Reads go by single id, by id list, over all rows,
 * through a QueryFilter, or through a named key. Further methods expose per-repository flags and
 * the Elasticsearch index, type and id attribute.
 */
package com.lc.ibps.base.framework.repository;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 仓库：按主键经缓存读取，及列表查询。
 */
public interface IRepository<PK extends Serializable, P extends AbstractPo<PK>, D extends AbstractDomain<PK, P>> {

	Class<P> getPoClass();

	String getInternalCacheName();

	P get(PK id);

	List<P> findByIds(List<PK> ids);

	List<P> findAll();

	List<P> query(QueryFilter queryFilter);

	List<P> findByKey(String key, String idsKey, Object params);

	void evict(PK pk);

	void setForUpdate();

	void removeForUpdate();

	void setSkipCache();

	void removeSkipCache();

	void setSkipInternal();

	void removeSkipInternal();

	/**
	 * 设置 elasticsearch.<仓库实现类名>.<operation>.enabled 为 true 时，该操作使用 Elasticsearch。
	 */
	boolean isElasticsearchOpenning(String operation);

	String getElasticsearchIndex();

	String getElasticsearchType();

	String getIdAttribute();

	/**
	 * 索引的字段映射：属性名到 Elasticsearch 字段类型。
	 */
	Map<String, String> createFieldAttributeSetting();
}
