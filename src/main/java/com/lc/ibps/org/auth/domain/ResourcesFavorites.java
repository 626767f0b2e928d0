/*
 * Domain object for a user's favorite resources, built on AbstractDomain, which gets its DAOs and
 * the "ibps.res" cache name through the overridden hooks. The DAOs and the repository are fetched
 * from AppUtil on first use and kept in fields, because none of them is injected. A favorite is
 * found by its creator and resource id together. One method deletes the match and the other copies
 * the sort number onto it.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;
import com.lc.ibps.org.auth.repository.ResourcesFavoritesRepository;

import org.springframework.stereotype.Service;

@Service
public class ResourcesFavorites extends AbstractDomain<String, ResourcesFavoritesPo>{

	private static final long serialVersionUID = 6807226421706297719L;

	private ResourcesFavoritesDao resourcesFavoritesDao;
	
	private ResourcesFavoritesQueryDao resourcesFavoritesQueryDao;
	
	private ResourcesFavoritesRepository resourcesFavoritesRepository;
	
	/**
	 * This getter and the two below look up the bean only while their field is still null, then
	 * reuse it.
	 */
	private ResourcesFavoritesDao resourcesFavoritesDao(){
		if (resourcesFavoritesDao == null) {
			resourcesFavoritesDao = AppUtil.getBean(ResourcesFavoritesDao.class);
		}
		return resourcesFavoritesDao;
	}
	
	private ResourcesFavoritesQueryDao resourcesFavoritesQueryDao(){
		if (resourcesFavoritesQueryDao == null) {
			resourcesFavoritesQueryDao = AppUtil.getBean(ResourcesFavoritesQueryDao.class);
		}
		return resourcesFavoritesQueryDao;
	}
	
	private ResourcesFavoritesRepository resourcesFavoritesRepository() {
		if (resourcesFavoritesRepository == null) {
			resourcesFavoritesRepository = AppUtil.getBean(ResourcesFavoritesRepository.class);
		}
		return resourcesFavoritesRepository;
	}

	@Override
	protected void init() {
		
	}
	
	@Override
	public Class<ResourcesFavoritesPo> getPoClass() {
		return ResourcesFavoritesPo.class;
	}

	@Override
	protected IDao<String, ResourcesFavoritesPo> getInternalDao() {
		return resourcesFavoritesDao();
	}
	
	@Override
	protected IQueryDao<String, ResourcesFavoritesPo> getInternalQueryDao() {
		return resourcesFavoritesQueryDao();
	}
	
	@Override
	public String getInternalCacheName() {
		// Same cache name as RoleSystem and SubSystem use.
		return "ibps.res";
	}

	public void removeByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo) {
			ResourcesFavoritesPo po = resourcesFavoritesRepository()
					.getByResIdCreateBy(b().a("currentUserId", resourcesFavoritesPo.getCreateBy()).a("resId", resourcesFavoritesPo.getResId()).p());
			// If this user has no favorite for this resource, there is nothing to delete.
			if (BeanUtils.isEmpty(po)) {
				return;
			}
			delete(po.getId());
	}

	public void updateByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo) {
		    // removeForUpdate is called right after the lookup and before the early return, so the
		    // setting is cleared even when no favorite matches.
		    resourcesFavoritesRepository().setForUpdate();
			ResourcesFavoritesPo po = resourcesFavoritesRepository().getByResIdCreateBy(b()
					.a("currentUserId", resourcesFavoritesPo.getCreateBy()).a("resId", resourcesFavoritesPo.getResId()).p());
			resourcesFavoritesRepository().removeForUpdate();
			if (BeanUtils.isEmpty(po)) {
				return;
			}
			// Only sn is taken from the argument; all other fields of the stored record are saved
			// unchanged.
			po.setSn(resourcesFavoritesPo.getSn());
			update(po);
	}
}
