/*
 * Domain service for positions that, like the org class, tags each created or updated record with
 * the POSITION party type, keeps a matching party entity and deletes it by the same id. Role and
 * org edits each load the stored record, change one field and save it with update. It also
 * re-parents whole subtrees and reorders a position among its siblings.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 岗位：保存、删除时同步其参与者实体。
 */
@Service
public class PartyPosition extends AbstractDomain<String, PartyPositionPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyPositionDao partyPositionDao;
	@Resource
	@Lazy
	private PartyPositionQueryDao partyPositionQueryDao;
	@Resource
	@Lazy
	private PartyEntity partyEntity;
	@Resource
	@Lazy
	private PartyEntityDao partyEntityDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyPositionPo> getPoClass() {
		return PartyPositionPo.class;
	}

	@Override
	protected IDao<String, PartyPositionPo> getInternalDao() {
		return partyPositionDao;
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getInternalQueryDao() {
		return partyPositionQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.position";
	}

	@Override
	protected void preCreate(PartyPositionPo po) {
		po.setPartyType(PartyType.POSITION.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void preUpdate(PartyPositionPo po) {
		po.setPartyType(PartyType.POSITION.getValue());
		partyEntity.saveEntity(po);
	}

	@Override
	protected void postDelete(String id) {
		partyEntity.delete(id);
	}

	/**
	 * 把 po.relRoles 中的角色并入岗位已关联的角色。
	 */
	public void addRoleIds(PartyPositionPo po) {
		PartyPositionPo stored = partyPositionQueryDao.get(po.getId());
		// Insertion-ordered set: stored ids come first and duplicates drop. For example, stored
		// "r1,r2" plus incoming "r2,r3" gives "r1,r2,r3"; an empty or null side adds nothing.
		Set<String> roles = new LinkedHashSet<String>();
		for (String ids : new String[] { stored.getRelRoles(), po.getRelRoles() }) {
			if (StringUtil.isNotEmpty(ids)) {
				for (String id : ids.split(",")) {
					roles.add(id);
				}
			}
		}
		stored.setRelRoles(String.join(",", roles));
		// The stored record is saved, not po, so po's other fields are not written.
		update(stored);
	}

	/**
	 * 岗位关联的角色改为 po.relRoles。
	 */
	public void modifyRoleIds(PartyPositionPo po) {
		PartyPositionPo stored = partyPositionQueryDao.get(po.getId());
		// Replaces the list outright; a null or empty relRoles clears it.
		stored.setRelRoles(po.getRelRoles());
		update(stored);
	}

	public void addOrgId(PartyPositionPo po) {
		addOrgInfo(po.getOrgID(), new String[] { po.getId() });
	}

	public void addOrgInfo(String orgId, String[] posIds) {
		for (String posId : posIds) {
			PartyPositionPo stored = partyPositionQueryDao.get(posId);
			// Any org already set on the position is overwritten; an empty posIds array does
			// nothing.
			stored.setOrgID(orgId);
			update(stored);
		}
	}

	/**
	 * 解除岗位与组织的关系；po.orgID 不为空时只解除与该组织的关系。
	 */
	public void removeOrgId(PartyPositionPo po) {
		PartyPositionPo stored = partyPositionQueryDao.get(po.getId());
		// An empty po.orgID clears unconditionally; otherwise only a match clears. Stored org A
		// with po.orgID B leaves A in place.
		if (StringUtil.isEmpty(po.getOrgID()) || po.getOrgID().equals(stored.getOrgID())) {
			stored.setOrgID(null);
			update(stored);
		}
	}

	public void removeOrgInfo(String[] posIds) {
		for (String posId : posIds) {
			// Only the id is set, so no org is named for removeOrgId to match against.
			PartyPositionPo po = new PartyPositionPo();
			po.setId(posId);
			removeOrgId(po);
		}
	}

	/**
	 * 把岗位移到 destId 之下，下级岗位的路径随之更新。
	 */
	public void move(String destId, PartyPositionPo po) {
		po.setParentId(destId);
		update(po);
		// Children are fetched by parent id after this save and moved under this same id again, so
		// their parent stays but each is saved again, depth-first through the whole subtree.
		for (PartyPositionPo child : partyPositionQueryDao.findByParentId(po.getId())) {
			move(po.getId(), child);
		}
	}

	/**
	 * 岗位排到同级的最后。
	 */
	public void moveAsc(String id) {
		partyEntityDao.moveAsc(id);
		// Both caches are evicted after the DAO call so neither keeps the old order.
		partyEntity.evict(id);
		evict(id);
	}
}
