/*
 * Keeps the full area list in the "default" region of a J2Cache channel, under a key made of the
 * application id plus CACHE_AREA_LIST, and loads it from the area repository when needed.
 * getAreaCache fills the cache on a miss, and saveCache evicts the entry and reloads it. The
 * repository is looked up once when the class is first loaded, so the bean container must be ready
 * by then. Each method gets the channel lazily the first time it needs it.
 */
package com.lc.ibps.common.cat.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;
import com.lc.ibps.common.cat.repository.AreaRepository;

import java.util.Collections;
import java.util.List;

import net.oschina.j2cache.CacheChannel;

public class AreaCacheUtil {
	
	/**
	 * 地址省别缓存名字
	 */
	public static final String CACHE_AREA_LIST = "cacheAreaList";
	
	private static AreaRepository areaRepository;
	
	private static CacheChannel channel;
	
	static {
		if (areaRepository == null) {
			areaRepository = AppUtil.getBean(AreaRepository.class);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static List<AreaPo> getAreaCache() {
		// For example, an app id of "app1" builds the key "app1:cacheAreaList"; the same key is
		// built in every method.
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_AREA_LIST);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		// A check result of 0 is treated as "not cached", which triggers a load from the
		// repository before the read.
		if (channel.check("default", key) == 0) {
			addCache();
		}
		List<AreaPo> areaList = (List<AreaPo>) channel.get("default", key, true).getValue();
		// The value can still be null because addCache stores nothing when the repository returns
		// no areas, so callers get an empty list instead.
		if (areaList == null) {
			areaList = Collections.emptyList();
		}
		return areaList;
	}
	
	/**
	 * 同步地址缓存。
	 */
	public static void saveCache(){
		// Evicting first removes the stale list even when the reload finds nothing to store.
		cleanCache();
		addCache();
	}
	
	/**
	 * 添加缓存。
	 */
	public static void addCache() {
		List<AreaPo> areaList = areaRepository.findAll();
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_AREA_LIST);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		// An empty result is not cached, so the next getAreaCache call queries the repository
		// again.
		if (BeanUtils.isNotEmpty(areaList) ) {
			channel.set("default", key, areaList);
		}
	}
	
	/**
	 * 清空缓存
	 */
	public static void cleanCache() {
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_AREA_LIST);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		if (channel.check("default", key) != 0) {
			channel.evict("default", key);
		}
	}

}
