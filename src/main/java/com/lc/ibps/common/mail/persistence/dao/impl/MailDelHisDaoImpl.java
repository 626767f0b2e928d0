/*
 * Write-side MyBatis DAO for mail deletion-history records keyed by String ids; only the mapper
 * namespace is supplied here.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

import org.springframework.stereotype.Repository;

@Repository
public class MailDelHisDaoImpl extends MyBatisDaoImpl<String, MailDelHisPo> implements MailDelHisDao {
	private static final long serialVersionUID = 7772864161701880883L;

	@Override
	public String getNamespace() {
		// Mapped statements are looked up under the entity's fully qualified class name, shared
		// with the query DAO.
		return MailDelHisPo.class.getName();
	}

}
