/*
 * Write-side MyBatis DAO for outgoing and received mail records, adding two bulk updates: one run
 * over an array of ids and one that sets a folder type on a single record.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.OutMailDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：OutMail 处理实现类 
 * </pre>
 */
@Repository
public class OutMailDaoImpl extends MyBatisDaoImpl<String, OutMailPo> implements OutMailDao {
	
	private static final long serialVersionUID = 5877271837064857483L;

	@Override
	public String getNamespace() {
		return OutMailPo.class.getName();
	}

	@Override
	public void updateByIds(String[] ids) throws Exception {
		// The id array itself is the statement parameter rather than a map, so the updateByIds
		// statement must take the array directly.
		this.updateByKey("updateByIds", ids);
	}

	@Override
	public void updateByTypes(String id, String types) throws Exception {
		// The statement reads the record id and the new folder value under the keys "id" and
		// "types".
		Map<String,Object> params = new HashMap<>();
		params.put("id", id);
		params.put("types",types);
		this.updateByKey("updateByTypes", params);
		
	}
}
