/*
 * Write operations on subsystems, which convert the caller's JSON into SubSystemPo and pass saves
 * and deletions to the SubSystem domain bean.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.ISubSysService;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 
 * 子系统操作接口实现类。
 * 
 */
@Service
public class SubSysService implements ISubSysService {

    @Resource
    @Lazy
    private SubSystemRepository subsystemRepository;

    @Resource
    @Lazy
    private SubSystem subSystem;

    @Override
    public boolean save(String jsonData) {
        // The flag is never changed, so any save that completes returns true.
        boolean result = true;
        SubSystemPo po = SubSystemPo.fromJsonString(jsonData);
        subSystem.save(po);
        return result;
    }

    /**
     * 批量删除。
     * @param ids
     * @param cascade 是否级联更新。
     */
    @Override
    public void deleteByIds(String[] ids, boolean cascade) {
        subSystem.deleteByIds(ids, cascade);
    }
}
