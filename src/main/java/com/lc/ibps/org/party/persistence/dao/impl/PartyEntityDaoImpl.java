/*
 * Write-side DAO for party entities. create and update derive the depth field from the dotted path
 * before delegating to the inherited write, so a row written with a non-empty path carries a
 * matching depth. updateTenantId, updateSn and moveAsc each run a keyed update statement.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityDaoImpl extends MyBatisDaoImpl<String, PartyEntityPo> implements PartyEntityDao {
	private static final long serialVersionUID = -1992933776694792294L;
    
    @Override
    public String getNamespace() {
        return PartyEntityPo.class.getName();
    }

	@Override
	public void updateTenantId(PartyEntityPo entity) {
		this.updateByKey("updateTenantId", entity);
	}

	@Override
	public void create(PartyEntityPo entity) {
		String path = entity.getPath();
		if (BeanUtils.isNotEmpty(path)) {
			// The pattern built from a backslash and a dot escapes the dot, because split takes a
			// regular expression. Path a.b.c gives depth 3, and a.b.c. also gives 3 since trailing
			// empty parts are dropped; an empty path leaves depth as it was.
			int depth = path.split(StringUtil.build("\\", ".")).length;
			entity.setDepth(depth);
		}
		super.create(entity);
	}
	
	@Override
	public void update(PartyEntityPo entity){
		String path = entity.getPath();
		if (BeanUtils.isNotEmpty(path)) {
			int depth = path.split(StringUtil.build("\\", ".")).length;
			entity.setDepth(depth);
		}
		super.update(entity);
	}

	@Override
	public void updateSn(String partyEntityId, int sn) {
		updateByKey("updateSn", b().a("id", partyEntityId).a("sn", sn).p());
		
	}

	@Override
	public void moveAsc(String partyEntityId) {
		updateByKey("moveAsc", partyEntityId);
		
	}
}
