/*
 * Caches all dictionary entries in the "default" J2Cache region as one map from type key to a list
 * of entries, under a key prefixed with the application id. getDictCache loads the map on a miss
 * and returns the list for one type. saveCache evicts the map and rebuilds it. The repository is
 * looked up once in the static initializer, and the channel is obtained lazily by whichever method
 * runs first.
 */
package com.lc.ibps.common.cat.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.oschina.j2cache.CacheChannel;

public class DictCacheUtil {
	
	/**
	 * 数据字典缓存名字
	 */
	public static final String CACHE_DICT_MAP = "cacheDictMap";
	
	private static DictionaryRepository dictionaryRepository;
	
	private static CacheChannel channel;
	
	static {
		if (dictionaryRepository == null) {
			dictionaryRepository = AppUtil.getBean(DictionaryRepository.class);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static List<DictionaryPo> getDictCache(String type) {
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_DICT_MAP);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		// A check result of 0 is treated as absent, so the whole map is rebuilt before reading.
		if (channel.check("default", key) == 0) {
			addCache();
		}
		Map<String, List<DictionaryPo>> cacheDictMap = (Map<String, List<DictionaryPo>>) channel.get("default", key, true).getValue();
		// The map can be missing when the repository returned no entries, because addCache then
		// skips storing it.
		if (cacheDictMap == null) {
			return Collections.emptyList();
		}
		List<DictionaryPo> dictList = cacheDictMap.get(type);
		// A type key with no entries yields an empty list rather than null.
		if (dictList == null) {
			dictList = Collections.emptyList();
		}
		return dictList;
	}

	
	/**
	 * 同步数据字典缓存。
	 */
	public static void saveCache(){
		cleanCache();
		addCache();
	}
	
	/**
	 * 添加缓存。
	 */
	public static void addCache() {
		// Groups entries by type key in repository order; for example, entries 1(A), 2(B), 3(A)
		// become {A:[1,3], B:[2]}.
		Map<String, List<DictionaryPo>> cacheDictMap = new HashMap<String, List<DictionaryPo>>();
		for (DictionaryPo dict : dictionaryRepository.findAllDict()) {
			List<DictionaryPo> dictList = cacheDictMap.get(dict.getTypeKey());
			if (dictList != null) {
				dictList.add(dict);
				continue;
			}
			dictList = new ArrayList<DictionaryPo>();
			dictList.add(dict);
			cacheDictMap.put(dict.getTypeKey(), dictList);
		}
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_DICT_MAP);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		// An empty map is not stored, so later reads keep retrying the load.
		if (BeanUtils.isNotEmpty(cacheDictMap) ) {
			channel.set("default", key, cacheDictMap);
		}
	}
	
	/**
	 * 清空缓存
	 */
	public static void cleanCache() {
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_DICT_MAP);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		if (channel.check("default", key) != 0) {
			channel.evict("default", key);
		}
	}

}
