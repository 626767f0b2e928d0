/*
 * MyBatis write DAO for application resources, working in the namespace of the AppresPo class
 * name.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

@Repository
public class AppresDaoImpl extends MyBatisDaoImpl<String, AppresPo> implements AppresDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}

	@Override
	public void updateSn(String id, int sn) {
		// Runs the updateSn statement with id and sn as named parameters.
		updateByKey("updateSn", b().a("id", id).a("sn", sn).p());
	}
}
