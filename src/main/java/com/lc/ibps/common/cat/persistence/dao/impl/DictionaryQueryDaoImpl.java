/*
 * Registers the DictionaryQueryDao implementation as a Spring repository bean on
 * MyBatisQueryDaoImpl. Its namespace is DictionaryPo's fully qualified class name, the same one
 * DictionaryDaoImpl returns.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

@Repository
public class DictionaryQueryDaoImpl extends MyBatisQueryDaoImpl<String, DictionaryPo> implements DictionaryQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return DictionaryPo.class.getName();
	}
}
