/*
 * Caches all party entities, grouped by party type, in J2Cache under region "default" and a key
 * made of the app id, a colon and "cachePartyMap". getPartyCache builds the cache through addCache
 * when the key is missing, then reads the list for one type. saveCache rebuilds it by evicting
 * with cleanCache and then calling addCache. The channel is kept in a static field that each
 * public method fetches on first use.
 */
package com.lc.ibps.org.party.utils;

import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.oschina.j2cache.CacheChannel;

/**
 * 组织缓存工具类
 */
public class PartyCacheUtil {
	public static final String CACHE_PARTY_MAP = "cachePartyMap";

	/**
	 * Resolved once, when the class is first initialised, so the service bean must exist by then.
	 */
	private static IPartyEntityService partyEntityService = AppUtil.getBean(IPartyEntityService.class);
	
	private static CacheChannel channel;

	/**
	 * <pre>
	 * 获取组织实体缓存数据，格式如下：
	 * {
	 * 	1:[{A},{B},{C}],
	 * 	2:[{D},{E},{F}],
	 * }
	 * </pre>
	 * 
	 * @param type 组织类型
	 * @return 该类型的组织实体列表
	 */
	public static List<PartyEntityPo> getPartyCache(String type) {
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_PARTY_MAP);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		
		// A check result of 0 means the key is at no cache level, so the map is built before it is
		// read.
		if(channel.check("default",key) == 0){
			addCache();
		}
		@SuppressWarnings("unchecked")
		Map<String, List<PartyEntityPo>> cachePartyMap = (Map<String, List<PartyEntityPo>>) channel.get("default",key,true).getValue();
		// Null when addCache stored nothing because there were no entities; an unknown type also
		// yields an empty list.
		if (cachePartyMap == null) {
			return Collections.emptyList();
		}
		List<PartyEntityPo> cachePartyList = cachePartyMap.get(type);
		if (cachePartyList == null) {
			cachePartyList = Collections.emptyList();
		}
		return cachePartyList;
	}

	/**
	 * 清除缓存，组装新缓存并缓存起来
	 */
	public static void saveCache() {
		cleanCache();
		addCache();
	}

	/**
	 * 组装缓存
	 */
	public static void addCache() {
		Map<String, List<PartyEntityPo>> cachePartyMap = new HashMap<>();
		String data = partyEntityService.findAll();
		List<PartyEntityPo> all = PartyEntityPo.fromJsonArrayString(data);
		
		// Groups by party type and keeps load order; for example, A and B of type x and C of type
		// y give {x:[A,B], y:[C]}.
		for (PartyEntityPo party : all) {
			List<PartyEntityPo> partyList = cachePartyMap.get(party.getPartyType());
			if (partyList != null) {
				partyList.add(party);
			} else {
				partyList = new ArrayList<>();
				partyList.add(party);
				cachePartyMap.put(party.getPartyType(), partyList);
			}
		}

		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_PARTY_MAP);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		// An empty map is not stored, so the key stays absent and the next getPartyCache tries to
		// build it again.
		if (BeanUtils.isNotEmpty(cachePartyMap)) {
			channel.set("default",key, cachePartyMap);
		}
	}

	/**
	 * 清除缓存
	 */
	public static void cleanCache() {
		String key = StringUtil.build(AppUtil.getAppid(), ":", CACHE_PARTY_MAP);
		if (channel == null) {
			channel = J2CacheUtil.getChannel();
		}
		if(channel.check("default",key) != 0){
			channel.evict("default",key);
		}
	}
}
