/*
 * Repository for application resources backed by the query DAO, sharing the "ibps.res" cache name.
 * XML export reuses the menu resource serializer.
 */
package com.lc.ibps.org.app.repository.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.auth.domain.Resources;

@Repository
public class AppresRepositoryImpl extends AbstractRepository<String, AppresPo, Appres> implements AppresRepository {

	@Resource
	@Lazy
	private AppresQueryDao appresQueryDao;

	@Override
	public Class<AppresPo> getPoClass() {
		return AppresPo.class;
	}

	@Override
	protected IQueryDao<String, AppresPo> getQueryDao() {
		return appresQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	public AppresPo getParentResourcesByParentId(String systemId, String parentId) {
		AppresPo parent = get(parentId);
		// Returns the parent only when it exists and belongs to the given system; otherwise null,
		// so a parent in another system counts as absent. systemId must not be null.
		return parent != null && systemId.equals(parent.getSystemId()) ? parent : null;
	}

	@Override
	public List<AppresPo> findBySystemIdAndParentId(String systemId, String parentId) {
		return appresQueryDao.getBySystemIdAndParentId(systemId, parentId);
	}

	@Override
	public List<AppresPo> findNullType() {
		return appresQueryDao.findNullType();
	}

	@Override
	public String loadXml(String systemId, String id) throws Exception {
		// Loads every resource of the system and lets Resources.toXml choose the subtree; an empty
		// or "0" id exports all top-level nodes.
		return Resources.toXml(appresQueryDao.getBySystemId(systemId), id);
	}
}
