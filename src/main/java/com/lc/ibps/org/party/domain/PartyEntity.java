/*
 * Domain service for party entities. It computes each entity's dotted path from its parent before
 * create and update, and clears the party cache after every create, update and delete. Its helpers
 * save from a PartyEntityTbl and copy path and depth back, and replace an entity's attribute
 * values.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTbl;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.utils.PartyCacheUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 参与者实体：路径为上级的路径加自身 id，上级为空或 "0" 时为自身 id。
 */
@Service
public class PartyEntity extends AbstractDomain<String, PartyEntityPo> {
	private static final long serialVersionUID = 1L;

	/**
	 * The DAOs, the attribute value service and the two attribute repositories are all lazily
	 * injected and resolved on first use.
	 */
	@Resource
	@Lazy
	private PartyEntityDao partyEntityDao;
	@Resource
	@Lazy
	private PartyEntityQueryDao partyEntityQueryDao;
	@Resource
	@Lazy
	private PartyAttrValue partyAttrValue;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	@Resource
	@Lazy
	private PartyAttrRepository partyAttrRepository;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyEntityPo> getPoClass() {
		return PartyEntityPo.class;
	}

	@Override
	protected IDao<String, PartyEntityPo> getInternalDao() {
		return partyEntityDao;
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getInternalQueryDao() {
		return partyEntityQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.entity";
	}

	/**
	 * The path is set before the row is written, so a stored path reflects the parent as it is at
	 * write time.
	 */
	@Override
	protected void preCreate(PartyEntityPo po) {
		buildPath(po);
	}

	@Override
	protected void preUpdate(PartyEntityPo po) {
		buildPath(po);
	}

	/**
	 * Each write calls PartyCacheUtil.cleanCache, so cached organisation data is rebuilt after any
	 * change.
	 */
	@Override
	protected void postCreate(PartyEntityPo po) {
		PartyCacheUtil.cleanCache();
	}

	@Override
	protected void postUpdate(PartyEntityPo po) {
		PartyCacheUtil.cleanCache();
	}

	@Override
	protected void postDelete(String id) {
		PartyCacheUtil.cleanCache();
	}

	private void buildPath(PartyEntityPo po) {
		String parentId = po.getParentId();
		// The parent lookup is skipped for an empty or "0" parent id, and a parent id that is not
		// found also makes the entity a root.
		PartyEntityPo parent = StringUtil.isEmpty(parentId) || "0".equals(parentId) ? null : partyEntityQueryDao.get(parentId);
		// Example: parent path 1.5 and id 9 give 1.5.9. The id must already be set because it
		// becomes the last segment. Only this entity's path is recomputed; descendants keep their
		// stored paths.
		po.setPath(parent == null ? po.getId() : StringUtil.build(parent.getPath(), ".", po.getId()));
	}

	/**
	 * 保存组织、岗位或角色的参与者实体，并回填路径与层次。
	 */
	public void saveEntity(PartyEntityTbl tbl) {
		PartyEntityPo po = PartyEntityBuilder.buildPartyEntity(tbl);
		// Path and depth are read from po only after save, so tbl receives whatever the save and
		// its hooks left there.
		save(po);
		tbl.setPath(po.getPath());
		tbl.setDepth(po.getDepth());
	}

	/**
	 * 参与者的扩展属性值改为 vos（按 key 找属性定义）。
	 */
	public void addAttr(String id, List<PartyAttrValueVo> vos) {
		// Values returned for this party with a null key are deleted one by one before the new
		// ones are inserted.
		for (PartyAttrValuePo old : partyAttrValueRepository.findByPartyIdAttrKey(id, null)) {
			partyAttrValue.delete(old.getId());
		}
		// An empty vos list leaves only the deletions; each vo becomes a new value row.
		for (PartyAttrValueVo vo : vos) {
			PartyAttrValuePo po = new PartyAttrValuePo();
			po.setPartyID(id);
			PartyAttrPo attr = partyAttrRepository.getByAttrKey(vo.getKey());
			// An unknown key still gets a value row, with a null attribute id.
			po.setAttrID(attr == null ? null : attr.getId());
			po.setKey(vo.getKey());
			po.setValue(vo.getValue());
			partyAttrValue.create(po);
		}
	}
}
