package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.system.persistence.entity.NewsPo;

/**
 * 公告 Dao接口
 */
public interface NewsDao extends IDao<String, NewsPo> {

	/** 过期的公告标为 expired */
	void updateStatus();
}
