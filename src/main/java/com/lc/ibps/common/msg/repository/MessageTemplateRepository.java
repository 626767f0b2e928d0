package com.lc.ibps.common.msg.repository;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

/**
 * 消息模板 仓库接口（只读，启动时装入缓存区 ibps.sys）
 */
public interface MessageTemplateRepository extends IRepository<String, MessageTemplatePo, AbstractDomain<String, MessageTemplatePo>> {
}
