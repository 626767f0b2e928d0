/*
 * Reads one PO type through a query DAO and a shared cache area. get first checks the per-thread
 * flags, then serves the row from the cache or the database and stores misses. It hands out a
 * serialized copy and runs the getInternal hook on it. Key-based finds can run a statement that
 * returns id-only rows and then load each row through get, keeping the paging. The repository also
 * derives search-index names, switches and field types from the PO class, properties and the
 * current tenant.
 */
package com.lc.ibps.base.framework.repository;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.base.saas.context.TenantContext;

import net.oschina.j2cache.CacheChannel;
import net.oschina.j2cache.CacheObject;

/**
 * 仓库基类：get 经缓存区 getInternalCacheName()（领域对象清除的同一区）读取，再执行 getInternal 钩子。
 * setForUpdate、setSkipCache 使随后的读取直接访问数据库，setSkipInternal 跳过钩子，均限于当前线程。
 */
public abstract class AbstractRepository<PK extends Serializable, P extends AbstractPo<PK>, D extends AbstractDomain<PK, P>>
		implements IRepository<PK, P, D> {

	/**
	 * Each flag is per repository and per thread, and it stays set until its remove method runs.
	 * Callers should pair each set with its remove, for example in a finally block.
	 */
	private final ThreadLocal<Boolean> forUpdate = new ThreadLocal<>();
	private final ThreadLocal<Boolean> skipCache = new ThreadLocal<>();
	private final ThreadLocal<Boolean> skipInternal = new ThreadLocal<>();

	protected abstract IQueryDao<PK, P> getQueryDao();

	@Override
	public String getInternalCacheName() {
		return getPoClass().getName();
	}

	protected CacheChannel getCache() {
		return J2CacheUtil.getChannel();
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	/**
	 * 读取后补充持久化对象的钩子。
	 */
	protected void getInternal(P po) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public P get(PK id) {
		if (id == null) {
			return null;
		}
		P po;
		// Either flag sends the read straight to the database, so the result is neither cached nor
		// copied.
		if (Boolean.TRUE.equals(forUpdate.get()) || Boolean.TRUE.equals(skipCache.get())) {
			po = getQueryDao().get(id);
		} else {
			// This is the same String.valueOf key the domain evicts.
			String key = String.valueOf(id);
			CacheObject cached = getCache().get(getInternalCacheName(), key);
			// 几种持久化对象共用一个缓存区时，别类的对象当作没有
			po = cached == null || !getPoClass().isInstance(cached.getValue()) ? null : (P) cached.getValue();
			if (po == null) {
				po = getQueryDao().get(id);
				// Missing rows are not cached, so an unknown id queries the database on every
				// call.
				if (po != null) {
					getCache().set(getInternalCacheName(), key, po);
				}
			}
			// 交出副本，调用者改动它不会改到缓存中的对象
			po = copy(po);
		}
		// The hook runs on the copy or the freshly loaded object, never on the cached instance.
		if (po != null && !Boolean.TRUE.equals(skipInternal.get())) {
			getInternal(po);
		}
		return po;
	}

	/**
	 * Makes a deep copy through Java serialization. If serialization fails, the cached instance
	 * itself is returned, so a caller's changes would reach the cache.
	 */
	private P copy(P po) {
		try {
			return po == null ? null : SerializationUtils.clone(po);
		} catch (SerializationException e) {
			return po;
		}
	}

	/**
	 * 只含主键的行换成完整的行。
	 */
	protected P transferPo(P po) {
		// Each row costs one get, so every cache miss means one more query.
		return po == null ? null : get(po.getId());
	}

	/**
	 * 先以 idsKey 查出主键，再逐个经缓存读取；idsKey 为空时直接执行 key。
	 */
	@Override
	public List<P> findByKey(String key, String idsKey, Object params) {
		if (StringUtil.isEmpty(idsKey)) {
			return getQueryDao().findByKey(key, params);
		}
		// The idsKey statement only needs to return ids; full rows then come from the cache
		// through get.
		return transfer(getQueryDao().findByKey(idsKey, params));
	}

	/**
	 * 同 findByKey，以过滤器查询并保留分页结果。
	 */
	protected List<P> queryByKey(String key, String idsKey, QueryFilter queryFilter) {
		if (StringUtil.isEmpty(idsKey)) {
			return getQueryDao().queryByQueryFilter(key, queryFilter);
		}
		return transfer(getQueryDao().queryByQueryFilter(idsKey, queryFilter));
	}

	private List<P> transfer(List<P> idRows) {
		List<P> result = new ArrayList<>();
		for (P row : idRows) {
			P po = transferPo(row);
			if (po != null) {
				result.add(po);
			}
		}
		// The page result comes from the id query, so its total counts the ids found there, even
		// if some rows no longer load.
		if (idRows instanceof PageList) {
			return new PageList<>(result, ((PageList<P>) idRows).getPageResult());
		}
		return result;
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		List<P> result = new ArrayList<>();
		// Null ids give null from get and are dropped, while a null list throws.
		for (PK id : ids) {
			P po = get(id);
			if (po != null) {
				result.add(po);
			}
		}
		return result;
	}

	@Override
	public List<P> findAll() {
		// findAll and query read straight from the DAO and skip both the cache and the hook.
		return getQueryDao().findAll();
	}

	@Override
	public List<P> query(QueryFilter queryFilter) {
		return getQueryDao().query(queryFilter);
	}

	@Override
	public void evict(PK pk) {
		getCache().evict(getInternalCacheName(), String.valueOf(pk));
	}

	/**
	 * 清除主键；includeShort 时也清空短时缓存区 getInternalCacheName() + ".short"；region 不空时清除该区的主键。
	 */
	public void evict(PK pk, boolean includeShort, String region) {
		// A null region means the default area. The short area is cleared whole, not by key.
		getCache().evict(region == null ? getInternalCacheName() : region, String.valueOf(pk));
		if (includeShort) {
			getCache().clear(getInternalCacheName() + ".short");
		}
	}

	@Override
	public void setForUpdate() {
		forUpdate.set(Boolean.TRUE);
	}

	@Override
	public void removeForUpdate() {
		forUpdate.remove();
	}

	@Override
	public void setSkipCache() {
		skipCache.set(Boolean.TRUE);
	}

	@Override
	public void removeSkipCache() {
		skipCache.remove();
	}

	@Override
	public void setSkipInternal() {
		skipInternal.set(Boolean.TRUE);
	}

	@Override
	public void removeSkipInternal() {
		skipInternal.remove();
	}

	/**
	 * The logger is named after the runtime subclass.
	 */
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 本仓库的索引名，默认为持久化对象类名的小写。
	 */
	public String getInternalElasticsearchIndex() {
		return getPoClass().getSimpleName().toLowerCase();
	}

	@Override
	public boolean isElasticsearchOpenning(String operation) {
		// For repository class a.b.R and operation "save" the key is
		// "elasticsearch.a.b.R.save.enabled". getUserClass strips a CGLIB proxy subclass, so the
		// declared class name is used.
		return AppUtil.getProperty(StringUtil.build("elasticsearch.", ClassUtils.getUserClass(getClass()).getName(), ".",
				operation, ".enabled"), Boolean.class, false);
	}

	/**
	 * 索引名；开启租户且有当前租户时加后缀 "_" + 租户 id。
	 */
	@Override
	public String getElasticsearchIndex() {
		String tenantId = TenantContext.getCurrentTenantId();
		// Example: PO class DicType with tenant "T1" gives "dictype_t1". With tenants off or no
		// current tenant it gives "dictype".
		if (TenantUtil.isTenantEnabled() && StringUtil.isNotBlank(tenantId)) {
			return StringUtil.build(getInternalElasticsearchIndex(), "_", tenantId.toLowerCase());
		}
		return getInternalElasticsearchIndex();
	}

	@Override
	public String getElasticsearchType() {
		return "_doc";
	}

	@Override
	public String getIdAttribute() {
		return "id";
	}

	/**
	 * 持久化对象（含父类）各实例属性的字段类型：字符串 keyword，日期 date，整数 long，小数 double，布尔 boolean，其余 object。
	 */
	@Override
	public Map<String, String> createFieldAttributeSetting() {
		Map<String, String> setting = new LinkedHashMap<>();
		// Walks from the PO class up to Object. putIfAbsent keeps the subclass's type when a
		// parent declares a field of the same name.
		for (Class<?> c = getPoClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
					continue;
				}
				Class<?> t = f.getType();
				String type = "object";
				if (CharSequence.class.isAssignableFrom(t)) {
					type = "keyword";
				} else if (Date.class.isAssignableFrom(t)) {
					type = "date";
				} else if (t == Long.class || t == long.class || t == Integer.class || t == int.class || t == Short.class || t == short.class) {
					type = "long";
				} else if (Number.class.isAssignableFrom(t) || t == double.class || t == float.class) {
					type = "double";
				} else if (t == Boolean.class || t == boolean.class) {
					type = "boolean";
				}
				setting.putIfAbsent(f.getName(), type);
			}
		}
		return setting;
	}
}
