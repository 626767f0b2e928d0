/*
 * Write DAO for SubSystemPo that adds nothing beyond the inherited MyBatis operations. Its only
 * job is to bind the namespace to the entity's class name.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.SubSystemDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import org.springframework.stereotype.Repository;

@Repository
public class SubSystemDaoImpl extends MyBatisDaoImpl<String, SubSystemPo> implements SubSystemDao {
    private static final long serialVersionUID = -5362049236288062506L;

    public String getNamespace() {
        return SubSystemPo.class.getName();
    }

}
