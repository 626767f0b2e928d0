package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

/**
 * 消息模板 查询Dao接口
 */
public interface MessageTemplateQueryDao extends IQueryDao<String, MessageTemplatePo> {
}
