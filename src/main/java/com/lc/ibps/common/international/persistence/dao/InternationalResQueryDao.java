/*
 * Read DAO for international resources, adding a lookup by code and a list of the direct children
 * of one parent id.
 */
package com.lc.ibps.common.international.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;

public interface InternationalResQueryDao extends IQueryDao<String, InternationalResPo> {

	InternationalResPo getByCode(String code);

	List<InternationalResPo> findByParentId(String parentId);
}
