/*
 * MyBatis write DAO for ResourcesPo, whose statements are looked up under the entity's class name.
 * Besides the inherited operations, it adds a sort-number update by id.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesDaoImpl extends  MyBatisDaoImpl<String, ResourcesPo>  implements ResourcesDao {
    private static final long serialVersionUID = -1375709173408137482L;

	@Override
    public String getNamespace() {
        return ResourcesPo.class.getName();
    }

	@Override
	public void updateSn(String id, int sn) {
		// Passes id and sn as a map to the "updateSn" statement, so these keys must match the
		// parameter names that statement reads.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("sn", sn);
		
		updateByKey("updateSn", params);
	}

    
}
