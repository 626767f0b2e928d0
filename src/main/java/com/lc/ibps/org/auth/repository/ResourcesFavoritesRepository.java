/*
 * Repository contract for resource favorites. It adds a lookup of a user's last favorite, a lookup
 * by a criteria map, and a list query parameterised by two SQL statement keys and a map.
 */
package com.lc.ibps.org.auth.repository;

import java.util.List;
import java.util.Map;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.ResourcesFavorites;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

public interface ResourcesFavoritesRepository extends IRepository<String, ResourcesFavoritesPo, ResourcesFavorites> {

	ResourcesFavoritesPo getLastByCreateBy(String currentUserId);

	ResourcesFavoritesPo getByResIdCreateBy(Map<String, Object> map);

	List<ResourcesFavoritesPo> findLeftRight(String sqlKey, String idsSqlKey, Map<String, Object> map);
}
