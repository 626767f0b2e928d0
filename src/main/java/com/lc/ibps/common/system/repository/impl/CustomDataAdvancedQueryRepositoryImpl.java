/*
 * Repository for saved advanced queries that plugs its query DAO into AbstractRepository and gives
 * its own cache name and search index name. Its one custom lookup fetches the entries matching a
 * user id and a template key through the inherited findByKey.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.CustomDataAdvancedQuery;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;
import com.lc.ibps.common.system.repository.CustomDataAdvancedQueryRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre>
 * 描述：自定义数据高级查询 仓库接口实现类
 * </pre>
 */
@Repository
public class CustomDataAdvancedQueryRepositoryImpl extends AbstractRepository<String, CustomDataAdvancedQueryPo, CustomDataAdvancedQuery> implements CustomDataAdvancedQueryRepository {

	@Resource
	@Lazy
	private CustomDataAdvancedQueryQueryDao customDataAdvancedQueryQueryDao;

	@Override
	protected IQueryDao<String, CustomDataAdvancedQueryPo> getQueryDao() {
		return customDataAdvancedQueryQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Differs from the shared "ibps.sys" name that the other repositories here return, so this
		// type does not use that cache name.
		return "customDataAdvancedQuery";
	}

	@Override
	public Class<CustomDataAdvancedQueryPo> getPoClass() {
		return CustomDataAdvancedQueryPo.class;
	}
	
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_cust_data_adva";
	}
	
	@Override
	public List<CustomDataAdvancedQueryPo> findByUserIdTemplateKey(String userId, String templateKey) {
		// userId and templateKey go in under those names and are passed as given, null included.
		// The two statement keys differ here, whereas NewsRightsRepositoryImpl passes the same key
		// twice.
		return findByKey("findByUserIdTemplateKey", "findIdsByUserIdTemplateKey", b().a("userId", userId).a("templateKey", templateKey).p());
	}
}
