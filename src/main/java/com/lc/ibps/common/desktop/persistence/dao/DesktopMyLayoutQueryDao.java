/*
 * Read DAO for saved personal layouts, adding a lookup by system alias and user id.
 */
package com.lc.ibps.common.desktop.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopMyLayoutPo;

public interface DesktopMyLayoutQueryDao extends IQueryDao<String, DesktopMyLayoutPo> {

	DesktopMyLayoutPo getBySysAliasUserId(String sysAlias, String userId);
}
