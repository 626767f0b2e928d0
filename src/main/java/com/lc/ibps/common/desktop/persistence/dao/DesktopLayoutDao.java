/*
 * Write DAO for desktop layouts, with only the generic IDao operations.
 */
package com.lc.ibps.common.desktop.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopLayoutPo;

public interface DesktopLayoutDao extends IDao<String, DesktopLayoutPo> {
}
