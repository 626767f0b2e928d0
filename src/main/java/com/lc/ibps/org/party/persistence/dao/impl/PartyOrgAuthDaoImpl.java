/*
 * Supplies only the namespace, the PartyOrgAuthPo class name, to the inherited MyBatisDaoImpl
 * operations; PartyOrgAuthQueryDaoImpl uses the same namespace for its reads and checks.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：管理者的权限表 DAO接口
 * </pre>
 */
@Repository
public class PartyOrgAuthDaoImpl extends MyBatisDaoImpl<String, PartyOrgAuthPo> implements PartyOrgAuthDao {
	private static final long serialVersionUID = -1894666475836272118L;
    
    @Override
    public String getNamespace() {
        return PartyOrgAuthPo.class.getName();
    }
}
