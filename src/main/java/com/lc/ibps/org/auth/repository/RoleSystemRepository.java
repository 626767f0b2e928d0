/*
 * Declares lookups between roles and systems on a generic repository keyed by String ids: role ids
 * for a system id, and role-system rows for one role or, as a map, for several.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：角色系统 处理接口
 * </pre>
 */
public interface RoleSystemRepository extends IRepository<String,RoleSystemPo,RoleSystem> {

	public List<String> findRoleIDsBySysId(String sys_id);
	
	public RoleSystemPo getByRoleId(String roldId);
	
	public Map<String, RoleSystemPo> getByRoleIds(List<String> ids);
}
