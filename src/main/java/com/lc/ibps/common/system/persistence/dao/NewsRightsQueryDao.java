/*
 * Read queries for announcement visibility records, adding lookup by department id.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;
import java.util.List;

/**
 * 公告权限 查询Dao接口
 */
public interface NewsRightsQueryDao extends IQueryDao<String, NewsRightsPo> {

	List<NewsRightsPo> findByDeptId(String deptId);
}
