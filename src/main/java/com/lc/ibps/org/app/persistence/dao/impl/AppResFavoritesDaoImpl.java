/*
 * MyBatis write DAO for favorites. Statements are looked up in the namespace named by the entity's
 * fully qualified class name, and it adds no operations beyond the generic ones.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

@Repository
public class AppResFavoritesDaoImpl extends MyBatisDaoImpl<String, AppResFavoritesPo> implements AppResFavoritesDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return AppResFavoritesPo.class.getName();
	}
}
