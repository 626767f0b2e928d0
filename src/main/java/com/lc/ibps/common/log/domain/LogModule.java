/*
 * Domain service for LogModulePo records whose init sets up the unique-property validator so that
 * one alias cannot belong to two modules. Inserts and updates run the same check. It takes the
 * record from the validator's argument map, reads the stored module with that alias from the
 * repository with caching bypassed, and reports a clash only when that module has a different id.
 * Cached entries live under the ibps.sys cache name.
 */
package com.lc.ibps.common.log.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.log.persistence.dao.LogModuleDao;
import com.lc.ibps.common.log.persistence.dao.LogModuleQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;
import com.lc.ibps.common.log.repository.LogModuleRepository;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Service;

@Service
public class LogModule extends AbstractDomain<String, LogModulePo> {

    private static final long serialVersionUID = -204369258390947649L;

    @Lazy
    @Resource
    private LogModuleDao logModuleDao;
    @Lazy
    @Resource
    private LogModuleQueryDao logModuleQueryDao;
    @Lazy
    @Resource
    private LogModuleRepository logModuleRepository;

    @Override
    protected void init() {
        // The alias property maps to column alias_, and it is the only column the validator checks
        // for uniqueness.
        DefaultColumn codeColumn = new DefaultColumn("alias", "alias_", "标识");

        UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[]{codeColumn});
        this.getDao().uniquePropertyValidator().setValidation(validation);
        this.getDao().uniquePropertyValidator().setRepository(logModuleRepository);

        // Returns a pair of clash flag and record. An empty map or a missing data entry gives
        // false with no record. Example: saving id A with alias x while id B already holds x gives
        // (true, po); if x is held by id A itself, as when the same record is updated, it gives
        // (false, po).
        Function<Object, Pair<Boolean, Object>> existInDBExecution = map -> {
            if (BeanUtils.isEmpty(map)) {
                return Pair.of(false, "");
            }
            Map<String, Object> realMap = (Map<String, Object>) map;
            Object po = realMap.get("data");
            if (BeanUtils.isEmpty(po)) {
                return Pair.of(false, "");
            }

            LogModulePo logModulePo = (LogModulePo) po;
            //处理缓存问题
            logModuleRepository.setSkipCache();
            LogModulePo modulePo = logModuleRepository.getByAlias(logModulePo.getAlias());
            logModuleRepository.removeSkipCache();
            //用标识重复查询来判断
            boolean succ = false;
            if (Objects.nonNull(modulePo)) {
                succ = !modulePo.getId().equals(logModulePo.getId());
            }
            return Pair.of(succ, po);
        };

        this.getDao().uniquePropertyValidator().setExistInDBExecutionForInsert(existInDBExecution);
        this.getDao().uniquePropertyValidator().setExistInDBExecutionForUpdate(existInDBExecution);
    }

    @Override
    public Class<LogModulePo> getPoClass() {
        return LogModulePo.class;
    }

    @Override
    protected IDao<String, LogModulePo> getInternalDao() {
        return logModuleDao;
    }

    @Override
    protected IQueryDao<String, LogModulePo> getInternalQueryDao() {
        return logModuleQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }
}
