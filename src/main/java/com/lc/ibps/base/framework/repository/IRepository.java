package com.lc.ibps.base.framework.repository;

import java.io.Serializable;
import java.util.List;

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
}
