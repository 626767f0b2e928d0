/*
 * Write DAO for menu resource favorites, adding an update and a removal that pick the row by
 * resource id and creator.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

public interface ResourcesFavoritesDao extends IDao<String, ResourcesFavoritesPo> {

	void updateByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo);

	void removeByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo);
}
