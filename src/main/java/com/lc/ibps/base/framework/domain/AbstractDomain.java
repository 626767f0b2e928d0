/*
 * Writes one kind of persistence object through a write DAO and keeps the shared cache in step.
 * Update and delete evict the changed ids from the cache area named after the PO class. Each write
 * runs the subclass's pre and post hooks around the DAO call. The DAO getters call init() once
 * before returning, so subclasses set up their DAOs there.
 */
package com.lc.ibps.base.framework.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.id.IdGenerator;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.base.web.context.ContextUtil;

import net.oschina.j2cache.CacheChannel;

/**
 * 领域对象：持久化对象的增删改，并清除缓存区 getInternalCacheName() 中改动的主键。
 * 子类的 init() 在第一次使用时执行一次。
 */
public abstract class AbstractDomain<PK extends Serializable, P extends AbstractPo<PK>> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This flag is volatile because the first check in ensureInit reads it without the lock.
	 */
	private transient volatile boolean initialized;

	protected abstract void init();

	public abstract Class<P> getPoClass();

	/**
	 * 默认没有 DAO（自行读写的领域对象不覆盖）。
	 */
	protected IDao<PK, P> getInternalDao() {
		return null;
	}

	protected IQueryDao<PK, P> getInternalQueryDao() {
		return null;
	}

	/**
	 * 缓存区名，与同一持久化对象的仓库一致。
	 */
	public String getInternalCacheName() {
		return getPoClass().getName();
	}

	/**
	 * 业务类型名，默认为持久化对象的类名。
	 */
	public String getInternalType() {
		return getPoClass().getSimpleName();
	}

	/**
	 * 更新时是否记数据日志。
	 */
	public boolean isUpdateLogOpenning() {
		return false;
	}

	public String getCacheName() {
		return getInternalCacheName();
	}

	public CacheChannel getCache() {
		return J2CacheUtil.getChannel();
	}

	public IdGenerator getIdGenerator() {
		return UniqueIdUtil::getId;
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	/**
	 * Uses double-checked locking so init() runs once per instance. The flag is set before init(),
	 * so a getDao call made inside init() does not run init again, and an init() that throws is
	 * not retried.
	 */
	private void ensureInit() {
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					initialized = true;
					init();
				}
			}
		}
	}

	protected IDao<PK, P> getDao() {
		ensureInit();
		return getInternalDao();
	}

	protected IQueryDao<PK, P> getQueryDao() {
		ensureInit();
		return getInternalQueryDao();
	}

	/**
	 * 主键对应已存的记录时为更新。
	 */
	protected boolean isUpdate(P po) {
		// An empty id means create with no query. Otherwise a single query-DAO read decides, and
		// it also triggers init.
		return BeanUtils.isNotEmpty(po.getId()) && getQueryDao().get(po.getId()) != null;
	}

	/**
	 * 主键对应已存的记录时更新，否则新建。
	 */
	public void save(P po) {
		if (isUpdate(po)) {
			update(po);
		} else {
			create(po);
		}
	}

	@SuppressWarnings("unchecked")
	public void create(P po) {
		if (BeanUtils.isEmpty(po.getId())) {
			// The generator returns a string, which is stored as PK without a type check.
			po.setId((PK) getIdGenerator().getId());
		}
		// A creator and time set by the caller are kept; only missing ones are filled in.
		if (po.getCreateBy() == null) {
			po.setCreateBy(ContextUtil.getCurrentUserId());
		}
		if (po.getCreateTime() == null) {
			po.setCreateTime(new Date());
		}
		preCreate(po);
		// Create evicts nothing. The repository never caches a missing row, so a new id has no
		// stale entry.
		getDao().create(po);
		postCreate(po);
	}

	public void update(P po) {
		// preUpdate runs before the audit fields are set, so any updateBy or updateTime the hook
		// sets is overwritten.
		preUpdate(po);
		po.setUpdateBy(ContextUtil.getCurrentUserId());
		po.setUpdateTime(new Date());
		updateInternal(po);
		// Eviction follows the write, so the next repository read loads the stored row into the
		// cache.
		evict(po.getId());
		postUpdate(po);
	}

	public void delete(PK id) {
		preDelete(id);
		deleteInternal(id);
		// Eviction follows the delete, so the next repository read finds no cached copy of the
		// removed row.
		evict(id);
		postDelete(id);
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		for (PK id : ids) {
			delete(id);
		}
	}

	public void createBatch(List<P> list) {
		for (P po : list) {
			create(po);
		}
	}

	public void updateBatch(List<P> list) {
		for (P po : list) {
			update(po);
		}
	}

	/**
	 * 以语句 key 批量更新，并清除各主键的缓存。
	 */
	public void update(String key, List<PK> ids, Map<String, Object> params) {
		// Only the listed ids are evicted. Rows the statement changes that are not in the list
		// keep their cached copies.
		getDao().updateByKey(key, params);
		evictAll(ids);
	}

	protected void evictAll(List<PK> ids) {
		if (ids != null) {
			for (PK id : ids) {
				evict(id);
			}
		}
	}

	protected void deleteInternal(PK id) {
		getDao().delete(id);
	}

	public void evict(PK pk) {
		// The cache key is String.valueOf(id), the same key the repository reads and stores under.
		getCache().evict(getInternalCacheName(), String.valueOf(pk));
	}

	/**
	 * 清空本缓存区。
	 */
	public void evictByKeyPrefix() {
		// Drops every cached id in the area, not only the ones this domain changed.
		getCache().clear(getInternalCacheName());
	}

	protected void preCreate(P po) {
	}

	protected void postCreate(P po) {
	}

	protected void preUpdate(P po) {
	}

	protected void postUpdate(P po) {
	}

	protected void preDelete(PK id) {
	}

	protected void postDelete(PK id) {
	}

	/**
	 * 以语句 key 更新一条记录，并清除其缓存。
	 */
	public void update(String key, PK id, Object params) {
		getDao().updateByKey(key, params);
		evict(id);
	}

	/**
	 * 写入更新，默认经 DAO。
	 */
	protected void updateInternal(P po) {
		// Subclasses can override this to write differently; update still sets audit fields,
		// evicts and runs the hooks around it.
		getDao().update(po);
	}

	/**
	 * 以语句 key 与参数 params（可为单个值）批量删除，并清除各主键的缓存。
	 */
	public void delete(String key, List<PK> ids, Object params) {
		getDao().deleteByKey(key, params);
		evictAll(ids);
	}
}
