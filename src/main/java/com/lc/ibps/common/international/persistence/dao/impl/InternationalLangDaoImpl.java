/*
 * MyBatis write DAO for language rows that adds nothing beyond naming its mapper namespace.
 */
package com.lc.ibps.common.international.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.international.persistence.dao.InternationalLangDao;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;

@Repository
public class InternationalLangDaoImpl extends MyBatisDaoImpl<String, InternationalLangPo> implements InternationalLangDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// The same namespace as InternationalLangQueryDaoImpl, namely the InternationalLangPo
		// class name.
		return InternationalLangPo.class.getName();
	}
}
