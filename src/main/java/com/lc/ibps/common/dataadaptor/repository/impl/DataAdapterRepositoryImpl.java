/*
 * Repository for data adapters that serves generic lookups through the query DAO and adds a
 * cascading load. loadCascade fetches the main record by id and, only when that record exists,
 * attaches the detail rows whose main id equals that id.
 */
package com.lc.ibps.common.dataadaptor.repository.impl;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.dataadaptor.domain.DataAdapter;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterDetailQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterDetailPo;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;
import com.lc.ibps.common.dataadaptor.repository.DataAdapterRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 数据适配器 实体仓库管理接口实现类
 */
@Repository
public class DataAdapterRepositoryImpl extends AbstractRepository<String,DataAdapterPo, DataAdapter> 
implements DataAdapterRepository
{
	@Resource
	@Lazy
    private DataAdapterQueryDao dataAdapterQueryDao;
	
	@Resource
	@Lazy
    private DataAdapterDetailQueryDao dataAdapterDetailQueryDao;

	@Override
	public Class<DataAdapterPo> getPoClass() {
		return DataAdapterPo.class;
	}
	@Override
	protected IQueryDao<String, DataAdapterPo> getQueryDao() {
		return dataAdapterQueryDao;
	}
	
	@Override
	public DataAdapterPo loadCascade(String id){
		DataAdapterPo dataAdapterPo=null;
		// A null or empty id skips both queries and returns null.
		if(StringUtil.isNotEmpty(id )){
			dataAdapterPo = dataAdapterQueryDao.get(id);
			
			// Details are fetched only for an existing main record, so an unknown id also returns
			// null and never a detail list without its owner.
			if (dataAdapterPo != null) {
				List<DataAdapterDetailPo> dataAdapterDetailPoList = dataAdapterDetailQueryDao.findByMainId(id);
				dataAdapterPo.setDataAdapterDetailPoList(dataAdapterDetailPoList);
			}

		}
		
		return dataAdapterPo;
	}

}
