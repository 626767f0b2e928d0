/*
 * MyBatis read DAO for international resources, mapping both added lookups onto named statements
 * in the namespace taken from InternationalResPo.
 */
package com.lc.ibps.common.international.persistence.dao.impl;

import java.util.List;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.international.persistence.dao.InternationalResQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;

@Repository
public class InternationalResQueryDaoImpl extends MyBatisQueryDaoImpl<String, InternationalResPo> implements InternationalResQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return InternationalResPo.class.getName();
	}

	@Override
	public InternationalResPo getByCode(String code) {
		// Runs getByCode with the code and returns a single resource.
		return getByKey("getByCode", code);
	}

	@Override
	public List<InternationalResPo> findByParentId(String parentId) {
		// Runs findByParentId with the parent id and returns the list that statement yields.
		return findByKey("findByParentId", parentId);
	}
}
