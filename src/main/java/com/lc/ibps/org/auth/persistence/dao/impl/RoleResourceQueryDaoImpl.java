/*
 * Read DAO for role-resource links, using the RoleResourcePo class name as its namespace. Its one
 * added query lists the rows for a given role within one system.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RoleResourceQueryDaoImpl extends MyBatisQueryDaoImpl<String, RoleResourcePo> implements RoleResourceQueryDao {
    private static final long serialVersionUID = 282307269140004133L;


    public String getNamespace() {
        return RoleResourcePo.class.getName();
    }


	@Override
	public List<RoleResourcePo> getByRoleSystem(String roleId, String systemId) {
		// The map keys roleId and systemId must match the names the getByRoleSystem statement
		// reads, because the map is passed to it as-is.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("roleId", roleId);
		map.put("systemId", systemId);
		return findByKey("getByRoleSystem", map);
	}

}
