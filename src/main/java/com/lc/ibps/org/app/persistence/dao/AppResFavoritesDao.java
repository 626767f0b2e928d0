/*
 * Write DAO for application resource favorites, using only the generic operations.
 */
package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

public interface AppResFavoritesDao extends IDao<String, AppResFavoritesPo> {
}
