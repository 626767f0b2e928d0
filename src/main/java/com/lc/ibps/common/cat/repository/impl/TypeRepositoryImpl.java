/*
 * Type repository that forwards each lookup to a named query on the type DAO and passes
 * two-argument lookups as keyed parameters. It builds new persistent types from view objects,
 * together with the current user id.
 */
package com.lc.ibps.common.cat.repository.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.helper.TypeBuilder;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.TypeRepository;

@Repository
public class TypeRepositoryImpl extends AbstractRepository<String, TypePo, Type> implements TypeRepository {

	@Resource
	@Lazy
	private TypeQueryDao typeQueryDao;

	@Override
	public Class<TypePo> getPoClass() {
		return TypePo.class;
	}

	@Override
	protected IQueryDao<String, TypePo> getQueryDao() {
		return typeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public List<TypePo> findByCategoryKey(String categoryKey) {
		return typeQueryDao.findByKey("findByCategoryKey", categoryKey);
	}

	@Override
	public TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey) {
		// Runs getIdByCategoryKeyAndTypeKey and passes the row through transferPo, the same
		// pattern the dictionary repository uses for its key lookup.
		return transferPo(typeQueryDao.getByKey("getIdByCategoryKeyAndTypeKey", b().a("categoryKey", categoryKey).a("typeKey", typeKey).p()));
	}

	@Override
	public List<TypePo> getByPath(String path) {
		// path goes to the query unchanged, so any LIKE wildcards must already be in it.
		return typeQueryDao.findByKey("findByPath", path);
	}

	@Override
	public List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId) {
		return typeQueryDao.findByKey("findByCategoryKeyPid", b().a("categoryKey", categoryKey).a("parentId", parentId).p());
	}

	@Override
	public int getMaxSn(String parentId) {
		// The maximum is read through countByKey, and its int result is returned as is.
		return typeQueryDao.countByKey("getMaxSn", parentId);
	}

	@Override
	public TypePo initFromTypeVo(TypeVo typeVo) {
		// ContextUtil is read when this method runs, and its user id goes to TypeBuilder along
		// with the view object.
		return TypeBuilder.buildType(typeVo, ContextUtil.getCurrentUserId());
	}
}
