/*
 * Read-only MyBatis DAO for ResourcesFavoritesPo that adds no queries of its own. Its only job is
 * to bind the namespace that the inherited query methods use to find their statements.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesFavoritesQueryDaoImpl extends MyBatisQueryDaoImpl<String, ResourcesFavoritesPo> implements ResourcesFavoritesQueryDao {
    private static final long serialVersionUID = -6096917649545285949L;


    /**
     * The namespace is the entity's class name, which is shared with ResourcesFavoritesDaoImpl.
     */
    public String getNamespace() {
        return ResourcesFavoritesPo.class.getName();
    }


}
