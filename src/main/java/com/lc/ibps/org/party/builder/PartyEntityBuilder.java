/*
 * Converts persistence rows into party entity objects and turns an entity's dot-separated id path
 * into a readable path of names. Path names are cached per entity and tenant in a local Caffeine
 * cache only when the party config is enabled; otherwise each call reads the repository.
 */
package com.lc.ibps.org.party.builder;

import com.github.benmanes.caffeine.cache.Cache;
import com.lc.ibps.base.core.cache.LocalCaffeineCache;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.config.PartyConfig;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTbl;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.utils.PartyTransUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 构建类
 */
public class PartyEntityBuilder {
	
	/**
	 * Copies fields one by one from the table object, so a field added to PartyEntityTbl is not
	 * carried over unless it is set here.
	 */
	public static PartyEntityPo buildPartyEntity(PartyEntityTbl partyEntityTbl) {
		PartyEntityPo po = new PartyEntityPo();
		po.setId(partyEntityTbl.getId());
		po.setPartyType(partyEntityTbl.getPartyType());
		po.setAlias(partyEntityTbl.getAlias());
		po.setName(partyEntityTbl.getName());
		po.setParentId(partyEntityTbl.getParentId());
		po.setPath(partyEntityTbl.getPath());
		po.setDepth(partyEntityTbl.getDepth());
		po.setTenantId(partyEntityTbl.getTenantId());
		po.setCreateBy(partyEntityTbl.getCreateBy());
		po.setCreateTime(partyEntityTbl.getCreateTime());
		po.setUpdateBy(partyEntityTbl.getUpdateBy());
		po.setUpdateTime(partyEntityTbl.getUpdateTime());
		po.setSn(partyEntityTbl.getSn());
		return po;
	}
	
	public static String buildPathName(String entityId) {
		PartyConfig partyConfig = PartyTransUtil.getPartyConfig();
		// 1. 从缓存中获取
		String tenantId = TenantContext.getCurrentTenantId();
		@SuppressWarnings("unchecked")
		Cache<String, Object> cache = null;
		String key = "";
		if (partyConfig.isEnabled()) {
			// The key joins entity id and tenant id, e.g. entity e1 in tenant t1 gives e1.t1, so
			// the same entity is cached separately per tenant.
			key = StringUtil.build(entityId, ".", tenantId);
			cache = PartyTransUtil.getOrCreateCaffeineCache();
			String data = (String) LocalCaffeineCache.get(cache, key);
			// A blank cached value counts as a miss and falls through to the database.
			if (StringUtil.isNotBlank(data)) {
				return data;
			}
		}
		
		// 2. 数据库中获取
		PartyEntityRepository partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
		PartyEntityPo entity = partyEntityRepository.get(entityId);
		if (BeanUtils.isEmpty(entity)) {
			// A missing entity yields an empty string, and nothing is cached for it.
			return "";
		}
		
		String pathName = entity.getPath();
		List<String> entityIds = Arrays.asList(pathName.split("\\."));
		List<PartyEntityPo> entityList = partyEntityRepository.findByIds(entityIds);
		for (PartyEntityPo _entity : entityList) {
			// Each id in the path is swapped for its name by plain text replace, e.g. path
			// a1.b2.c3 with names Org, Dept, Team becomes Org.Dept.Team; ids not returned by
			// findByIds stay as ids.
			pathName = pathName.replace(_entity.getId(), _entity.getName());
		}
		
		// 3. 设置缓存
		if (partyConfig.isEnabled()) {
			LocalCaffeineCache.put(cache, key, pathName);
		}
		return pathName;
	}

}
