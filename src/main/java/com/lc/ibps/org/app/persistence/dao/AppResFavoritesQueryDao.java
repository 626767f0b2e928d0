/*
 * Read DAO for application resource favorites, adding nothing to the generic queries.
 */
package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

public interface AppResFavoritesQueryDao extends IQueryDao<String, AppResFavoritesPo> {
}
