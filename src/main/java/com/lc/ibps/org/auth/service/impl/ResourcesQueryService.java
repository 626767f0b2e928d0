/*
 * Read-only lookups of resource records, each delegating to ResourcesRepository and turning the
 * result into a string. Single records come back as JSON text and the user URL set is serialized
 * with JacksonUtil. An empty result in every lookup except loadXml is reported as null rather than
 * as an empty string.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IResourcesQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 资源授权查询接口实体。
 */
@Service
public class ResourcesQueryService implements IResourcesQueryService {
    /**
     * Spring injects a lazy proxy here, so the repository bean is only resolved on the first call
     * made through it.
     */
    @Resource
    @Lazy
    private ResourcesRepository resourcesRepository;

    @Override
    public String query(QueryFilter queryFilter) {
        List<ResourcesPo> list = resourcesRepository.query(queryFilter);
        // Uses the list's own toString rather than a JSON serializer, unlike the single-record
        // methods below.
        return BeanUtils.isEmpty(list) ? null : list.toString();
    }

    @Override
    public String get(String id) {
        ResourcesPo po = resourcesRepository.get(id);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
    }

    @Override
    public String getParentResourcesByParentId(String systemId, String parentId) {
        ResourcesPo po = resourcesRepository.getParentResourcesByParentId(systemId, parentId);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
    }

    @Override
    public String getByUrl(String url) {
        ResourcesPo po = resourcesRepository.getByUrl(url);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
    }

    @Override
    public String findUrlSetByUserId(String userId, boolean isSuper) {
        Set<String> set = resourcesRepository.findUrlSetByUserId(userId, isSuper);
        return BeanUtils.isEmpty(set) ? null : JacksonUtil.toJsonString(set);
    }

    @Override
    public String loadXml(String systemId, String id) throws Exception {
        return resourcesRepository.loadXml(systemId, id);
    }

}
