/*
 * Registers the DictionaryDao implementation as a Spring repository bean on MyBatisDaoImpl. Its
 * namespace is DictionaryPo's fully qualified class name, the same one DictionaryQueryDaoImpl
 * returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.DictionaryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

@Repository
public class DictionaryDaoImpl extends MyBatisDaoImpl<String, DictionaryPo> implements DictionaryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return DictionaryPo.class.getName();
	}
}
