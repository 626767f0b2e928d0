/*
 * Turns party aliases into a comma-separated string of ids, reading through an optional local
 * Caffeine cache. The cache's name, maximum size and duration come from PartyConfig. transAlias2Id
 * tries the cache first when it is enabled, falls back to the repository by alias and party type,
 * and caches each id it finds under a key built from the alias, the type and the current tenant
 * id.
 */
package com.lc.ibps.org.utils;

import com.github.benmanes.caffeine.cache.Cache;
import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.form.sql.util.BeanUtils;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.cache.LocalCaffeineCache;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.config.PartyConfig;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartyTransUtil {

    private static final Logger logger = LoggerFactory.getLogger(PartyTransUtil.class);

    /**
     * 获取配置
     * @return
     */
    public static PartyConfig getPartyConfig(){
        // The config bean is read from the application context on every call, so a change to it
        // takes effect on the next call.
        return AppUtil.getBean(PartyConfig.class);
    }

    /**
     * 初始化LocalCaffeineCache
     * @return
     */
    public static Cache<String, Object> getOrCreateCaffeineCache(){
        PartyConfig partyConfig = getPartyConfig();
        // The configured duration is always read as minutes.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        return LocalCaffeineCache.getOrCreateCache(
                partyConfig.getCacheName(),
                partyConfig.getMaximumSize(),
                partyConfig.getDuration(),
                timeUnit
        );
    }
    /**
     * 将别名转为Id，以逗号分割。
     * @param type
     * @param aliasArr
     * @return
     */
    public static String transAlias2Id(String type, String[] aliasArr)
    {
        PartyEntityRepository partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);

        List<String> ids = new ArrayList<String>();

        // 子组织按组织类型查询。
        if (type.equals(RightsType.ORG_SUB.getKey())) {
            type = PartyType.ORG.getValue();
        }
        // The tenant id in the cache key keeps the same alias in different tenants from sharing an
        // entry.
        String tenantId = TenantContext.getCurrentTenantId();
        // 初始化caffeine
        Cache<String, Object> caffeine = null;
        PartyConfig partyConfig = getPartyConfig();
        for (String alias : aliasArr)
        {
            // The enabled flag is checked for each alias, and the cache handle is fetched before
            // the lookup that later reuses it.
            if (partyConfig.isEnabled()){
                caffeine = getOrCreateCaffeineCache();
                // get local cache

                String data = (String) LocalCaffeineCache.get(caffeine, StringUtil.build(alias,".", type,".", tenantId));
                // A blank cached value counts as a miss and goes on to the repository.
                if (StringUtil.isNotBlank(data)) {
                    ids.add(data);
                    continue;
                }
            }

            PartyEntityPo entity = partyEntityRepository.getByAliasPartyType(alias, type);
            // Aliases with no entity are skipped without a placeholder and are not cached, so the
            // result can hold fewer ids than aliases, and misses are queried again on every call.
            if (BeanUtils.isEmpty(entity)) {
                continue;
            }

            ids.add(entity.getId());
            if (partyConfig.isEnabled()){
                // put local cache
                LocalCaffeineCache.put(caffeine, StringUtil.build(alias,".", type,".", tenantId), entity.getId());
                if(logger.isDebugEnabled()) {
                    logger.debug("Put local<party> cache -> {}", StringUtil.build(alias, ".", type, ".", tenantId));
                }
            }

        }
        // With aliases a and b found as ids 1 and 2, the result is "1,2"; if nothing is found it
        // is "" rather than null.
        return BeanUtils.isNotEmpty(ids) ? StringUtil.join(ids.toArray(new String[ids.size()]), ",") : "";
    }


}
