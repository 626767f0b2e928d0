/*
 * MyBatis write DAO for resource favorites, with statements named under ResourcesFavoritesPo. It
 * adds an update and a delete that run the updateByResIdCreateBy and removeByResIdCreateBy
 * statements rather than primary-key ones.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesFavoritesDaoImpl extends MyBatisDaoImpl<String, ResourcesFavoritesPo> implements ResourcesFavoritesDao {
    private static final long serialVersionUID = 7258496007666482353L;


    public String getNamespace() {
        return ResourcesFavoritesPo.class.getName();
    }

	@Override
	public void updateByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo) {
		// The whole entity is the parameter, so every field the statement matches on must be set
		// before the call.
		this.updateByKey("updateByResIdCreateBy", resourcesFavoritesPo);
	}

	@Override
	public void removeByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo) {
		this.deleteByKey("removeByResIdCreateBy", resourcesFavoritesPo);		
	}


}
