/*
 * MyBatis read DAO for language rows that adds nothing beyond naming its mapper namespace.
 */
package com.lc.ibps.common.international.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.international.persistence.dao.InternationalLangQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;

@Repository
public class InternationalLangQueryDaoImpl extends MyBatisQueryDaoImpl<String, InternationalLangPo> implements InternationalLangQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// The same namespace as InternationalLangDaoImpl, namely the InternationalLangPo class
		// name.
		return InternationalLangPo.class.getName();
	}
}
