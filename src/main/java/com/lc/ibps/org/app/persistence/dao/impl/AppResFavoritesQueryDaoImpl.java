/*
 * MyBatis read DAO for favorites. Statements are looked up in the namespace named by the entity's
 * fully qualified class name, and it adds no queries beyond the generic ones.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

@Repository
public class AppResFavoritesQueryDaoImpl extends MyBatisQueryDaoImpl<String, AppResFavoritesPo> implements AppResFavoritesQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return AppResFavoritesPo.class.getName();
	}
}
