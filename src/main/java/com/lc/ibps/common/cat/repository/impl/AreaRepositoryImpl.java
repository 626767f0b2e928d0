/*
 * Spring repository for areas with no queries of its own: it only supplies the entity class and
 * the query DAO to the generic repository base.
 */
package com.lc.ibps.common.cat.repository.impl;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Area;
import com.lc.ibps.common.cat.persistence.dao.AreaQueryDao;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;
import com.lc.ibps.common.cat.repository.AreaRepository;

@Repository
public class AreaRepositoryImpl extends AbstractRepository<String, AreaPo, Area> implements AreaRepository {

	@Resource
	@Lazy
	private AreaQueryDao areaQueryDao;

	@Override
	public Class<AreaPo> getPoClass() {
		return AreaPo.class;
	}

	@Override
	protected IQueryDao<String, AreaPo> getQueryDao() {
		return areaQueryDao;
	}
}
