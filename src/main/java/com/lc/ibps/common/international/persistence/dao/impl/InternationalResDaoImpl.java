/*
 * MyBatis write DAO for international resources that adds nothing beyond naming its mapper
 * namespace.
 */
package com.lc.ibps.common.international.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.international.persistence.dao.InternationalResDao;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;

@Repository
public class InternationalResDaoImpl extends MyBatisDaoImpl<String, InternationalResPo> implements InternationalResDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// The same namespace as InternationalResQueryDaoImpl, namely the InternationalResPo class
		// name.
		return InternationalResPo.class.getName();
	}
}
