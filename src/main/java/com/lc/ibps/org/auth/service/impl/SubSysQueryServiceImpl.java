/*
 * Read queries on subsystems, returning JSON strings, or null when nothing is found. Most methods
 * read SubSystemRepository directly, while getFilterParent works on a JSON list given by the
 * caller. getSubsystemListByUser uses the tenant context, the role repository and the party role
 * service to decide which roles a user holds. It then resolves each role's subsystem alias through
 * getByAlias and collects the distinct subsystems.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 子系统查询接口实现类。
 * 
 */
@Service
public class SubSysQueryServiceImpl implements ISubSysQueryService {

    @Resource
    @Lazy
    private SubSystemRepository subSystemRepository;
    /**
     * roleRepository is only used to look up the tenant role by alias, while roleService supplies
     * a user's roles as JSON.
     */
    @Resource
    @Lazy
    private DefaultPartyRoleRepository roleRepository;
    @Resource
    @Lazy
    private IPartyRoleService roleService;

    @Override
    public String findAll() {
        List<SubSystemPo> list = subSystemRepository.findAll();
        return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
    }

    @Override
    public String query(QueryFilter queryFilter) {
        List<SubSystemPo> list = subSystemRepository.query(queryFilter);
        return BeanUtils.isEmpty(list) ? null : list.toString();
    }

    @Override
    public String getRoot(String rootId) {
        return subSystemRepository.getRoot(rootId).toJsonString();
    }

    @Override
    public String get(String id) {
        SubSystemPo po = subSystemRepository.get(id);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
    }

    @Override
    public String getByAlias(String alias) {
        SubSystemPo po = subSystemRepository.getByAlias(alias);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
    }

    @Override
    public String getFilterParent(String sysstr) {
        // Keeps only the entries whose id is not the parent id of any input entry. For example,
        // with A (id 1, parent 0) and B (id 2, parent 1), the parent ids are 0 and 1, so A is
        // dropped and only B is returned. An input where every entry is a parent gives null.
        List<SubSystemPo> subsystemLists = JacksonUtil.getDTOList(sysstr, SubSystemPo.class);
        List<SubSystemPo> subsystemList = new ArrayList<SubSystemPo>();
        List<String> pids = new ArrayList<String>();
        for (SubSystemPo subSystemPo : subsystemLists) {
            if (!pids.contains(subSystemPo.getParentId())) {
                pids.add(subSystemPo.getParentId());
            }
        }
        for (SubSystemPo subSystemPo : subsystemLists) {
            if (!pids.contains(subSystemPo.getId())) {
                subsystemList.add(subSystemPo);
            }
        }
        return BeanUtils.isEmpty(subsystemList) ? null : JacksonUtil.toJsonString(subsystemList);
    }

    @Override
    public String getSubsystemListByUser(Boolean isSuper, String account) {
        // 当前用户所拥有的角色列表
        List<DefaultPartyRolePo> roles = new ArrayList<DefaultPartyRolePo>();
        // When the current user is a tenant admin and the tenant id is "-999", neither isSuper nor
        // the account's own roles are consulted. Only the role whose alias comes from
        // authorization.tenant.role.alias (default "tenant") is used, and only if it exists.
        if (TenantContext.isTenantAdmin() && "-999".equals(TenantContext.getTenantId())) {
            String tenantRoleAlias = AppUtil.getProperty("authorization.tenant.role.alias", "tenant");
            DefaultPartyRolePo tenantRole = roleRepository.getRoleByRoleAlias(tenantRoleAlias);
            if (BeanUtils.isNotEmpty(tenantRole)) {
                roles.add(tenantRole);
            }
        } else {
            // 超级管理员可以看到所有的子系统，所以特殊处理
            if (isSuper) {
                // The findAll JSON is parsed and serialized again, and a result that is not a JSON
                // array yields null.
                String listData = findAll();
                if (JacksonUtil.isJsonArray(listData)) {
                    List<SubSystemPo> list = JacksonUtil.getDTOList(listData, SubSystemPo.class);
                    return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
                }
                return null;
            }
            roles = DefaultPartyRolePo.fromJsonArrayString(roleService.findByUserAccountJson(account));
        }

        // 角色为空，有可能是没被授权角色或是新用户
        if (BeanUtils.isEmpty(roles))
            return null;

        // 系统别名为 key 的Map
        Map<String, SubSystemPo> systemMap = new HashMap<String, SubSystemPo>();
        for (DefaultPartyRolePo role : roles) {
            if (BeanUtils.isEmpty(role))
                continue;

            // 角色用户所属系统
            String alias = role.getSubSystemAlias();
            if (StringUtil.isEmpty(alias))
                continue;

            // The map keeps one subsystem per alias, so roles sharing a system cause only one
            // getByAlias lookup. An alias with no matching subsystem is skipped without being
            // stored, so it is looked up again for later roles.
            if (!systemMap.containsKey(alias)) {
                String data = getByAlias(alias);
                SubSystemPo subSystem = JacksonUtil.getDTO(data, SubSystemPo.class);
                if (BeanUtils.isEmpty(subSystem))
                    continue;
                systemMap.put(alias, subSystem);
            }
        }

        // 系统集合为空，有可能是没被授权系统或是新用户
        List<SubSystemPo> list = new ArrayList<SubSystemPo>(systemMap.values());
        return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
    }

}
