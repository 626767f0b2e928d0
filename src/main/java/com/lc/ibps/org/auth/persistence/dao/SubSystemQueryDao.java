/*
 * Read-side queries for subsystems: alias existence counts (with an overload that also takes an
 * id), lookup by alias, and listing by path.
 */
package com.lc.ibps.org.auth.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

public interface SubSystemQueryDao extends IQueryDao<String, SubSystemPo> {

	Integer isAliasExist(String alias);

	Integer isAliasExist(String alias, String id);

	SubSystemPo getByAlias(String alias);

	List<SubSystemPo> findByPath(String path);
}
