/*
 * Service-layer entry that forwards tenant template initialisation to the lazily injected
 * DesktopColumn domain object, inside a Spring transaction because the class is marked
 * @Transactional.
 */
package com.lc.ibps.common.desktop.service;

import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.common.desktop.domain.DesktopColumn;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：桌面表单控件服务接口实现
 * </pre>
 */
@Service
@Transactional
public class DefaultDesktopColumnService implements IDesktopColumnService {
    @Resource
    @Lazy
    private DesktopColumn desktopColumn;

    @Override
    public void initTemplate(String tenantId) throws Exception {
        desktopColumn.initTemplate(tenantId);
    }
}
