package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.CustomDataAdvancedQuery;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

import java.util.List;

/**
 * 
 * <pre>
 * 描述：自定义数据高级查询 仓库接口
 * </pre>
 */
public interface CustomDataAdvancedQueryRepository extends IRepository<String, CustomDataAdvancedQueryPo, CustomDataAdvancedQuery> {

	/**
	 * 根据用户ID和模板KEY查询
	 * @param userId 用户ID
	 * @param templateKey 模板KEY
	 * @return 自定义数据高级查询列表
	 */
	List<CustomDataAdvancedQueryPo> findByUserIdTemplateKey(String userId, String templateKey);
}
