/*
 * Write-side MyBatis DAO for NewsRightsPo records; the inherited MyBatisDaoImpl operations run
 * under the namespace returned here.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.NewsRightsDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：新闻可见组的权限 DaoImpl接口
 * </pre>
 */
@Repository
public class NewsRightsDaoImpl extends MyBatisDaoImpl<String, NewsRightsPo> implements NewsRightsDao{
	
	private static final long serialVersionUID = 44458788234600046L;

	/**
	 * Uses the fully qualified NewsRightsPo class name as the namespace.
	 */
	@Override
	public String getNamespace() {
		return NewsRightsPo.class.getName();
	}
}
