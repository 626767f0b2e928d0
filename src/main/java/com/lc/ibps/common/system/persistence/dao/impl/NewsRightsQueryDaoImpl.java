/*
 * Read-side MyBatis DAO for NewsRightsPo records; it adds one department lookup to the inherited
 * query methods.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.NewsRightsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：新闻可见组的权限 DaoImpl接口
 * </pre>
 */
@Repository
public class NewsRightsQueryDaoImpl extends MyBatisQueryDaoImpl<String, NewsRightsPo> implements NewsRightsQueryDao{
	
	private static final long serialVersionUID = -6476522287063166489L;

	@Override
	public String getNamespace() {
		return NewsRightsPo.class.getName();
	}

	/**
	 * Passes deptId as a bare string parameter, not wrapped in a map, so the findByDeptId
	 * statement receives the value directly.
	 */
	@Override
	public List<NewsRightsPo> findByDeptId(String deptId) {
		return findByKey("findByDeptId", deptId);
	}
}
