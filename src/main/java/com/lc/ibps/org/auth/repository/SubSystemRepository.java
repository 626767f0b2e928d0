/*
 * Declares subsystem lookups on a generic repository keyed by String ids: alias existence checks,
 * fetches by alias, role or path, a root lookup, and the subsystem list for a user.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.util.List;

/**
 * <pre>
 * 描述：子系统管理 处理接口
 * </pre>
 */
public interface SubSystemRepository extends IRepository<String,SubSystemPo,SubSystem> {
	public Integer isAliasExist(String alias);
	/**
	 * This overload also takes an id; both forms report the result as an Integer rather than a
	 * boolean.
	 */
	public Integer isAliasExist(String alias, String id);
	public SubSystemPo getByAlias(String alias);
	public SubSystemPo getRoot(String alias);
	public List<SubSystemPo> findByPath(String path);
	public List<SubSystemPo> getSubsystemListByUser(Boolean tenantSysAlias,String userId);
	public SubSystemPo getByRoleId(String roleId);
}
