/*
 * Read queries on user security policy records, delegating to UserSecurityRepository. Single
 * records come back as JSON, and empty results come back as null.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IUserSecurityQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 用户安全策略查询接口实现类。
 * 
 */
@Service
public class UserSecurityQueryServiceImpl implements IUserSecurityQueryService {

    @Resource
    @Lazy
    private UserSecurityRepository userSecurityRepository;

    @Override
    public String query(QueryFilter queryFilter) {
        List<UserSecurityPo> list = userSecurityRepository.query(queryFilter);
        // The list is rendered with its own toString, not with a JSON serializer like the
        // single-record lookups.
        return BeanUtils.isEmpty(list) ? null : list.toString();
    }

    @Override
    public String get(String id) {
        UserSecurityPo po = userSecurityRepository.get(id);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
    }

    @Override
    public String getDefaultUserSecurity() {
        // No id is needed, and a missing default gives null rather than an error.
        UserSecurityPo po = userSecurityRepository.getDefaultUserSecurity();
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
    }

}
