/*
 * Keeps a role's rights rows in step with a submitted list, on top of the AbstractDomain base,
 * which gets its DAOs, entity class and cache name from the overrides here. saveRoleRights looks
 * up each submitted item by id in the repository. Found items are kept as they are, and unknown
 * ones are batch-created. The whole list is then batch-updated, and any stored row of the role
 * outside the kept ids is deleted. An empty list instead removes every row of the role through
 * deleteByRoleId.
 */
package com.lc.ibps.org.domain;

import com.lc.ibps.api.form.sql.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsDao;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;
import com.lc.ibps.org.repository.PartyRoleRightsRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jodd.util.StringUtil;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：角色权限 领域实现类
 * </pre>
 */
@Service
@Transactional
public class PartyRoleRights extends AbstractDomain<String, PartyRoleRightsPo> {
	private static final long serialVersionUID = 2006907289483260051L;
	@Resource
	@Lazy
	private PartyRoleRightsDao partyRoleRightsDao;
	@Resource
	@Lazy
	private PartyRoleRightsQueryDao partyRoleRightsQueryDao;
	@Resource
	@Lazy
	private PartyRoleRightsRepository partyRoleRightsRepository;

	@Override
	protected void init(){

	}

	@Override
	public Class<PartyRoleRightsPo> getPoClass() {
		return PartyRoleRightsPo.class;
	}

	@Override
	protected IQueryDao<String, PartyRoleRightsPo> getInternalQueryDao() {
		return partyRoleRightsQueryDao;
	}

	@Override
	protected IDao<String, PartyRoleRightsPo> getInternalDao() {
		return partyRoleRightsDao;
	}

	/**
	 * Cache region name the base class uses for this entity.
	 */
	@Override
	public String getInternalCacheName(){
		return "partyRoleRights";
	}

	/**
	 * Every item is re-owned by roleId before lookup, whatever role it carried. Example: stored
	 * {A,B}, submitted {A, item with blank id} gives the new item id C; C is created, A and C are
	 * updated, and B is deleted.
	 */
	public void saveRoleRights(List<PartyRoleRightsPo> roleRightsList, String roleId){
		if(BeanUtils.isEmpty(roleRightsList)){
			deleteByRoleId(roleId);
		}else{
			List<PartyRoleRightsPo> addLsit = new ArrayList<PartyRoleRightsPo>();
			List<String> roleRightsIds = new ArrayList<String>();
			for(PartyRoleRightsPo partyRoleRightsPo:roleRightsList){
				partyRoleRightsPo.setRoleId(roleId);
				// A repository miss, including an item with a blank id, sends the item down the
				// create path.
				PartyRoleRightsPo po = partyRoleRightsRepository.get(partyRoleRightsPo.getId());
				if(BeanUtils.isNotEmpty(po)){
					roleRightsIds.add(po.getId());
				}else{
					// Only blank ids are generated; a non-blank id that is not stored is inserted
					// with that id unchanged.
					if(StringUtil.isBlank(partyRoleRightsPo.getId())){
						partyRoleRightsPo.setId(this.getIdGenerator().getId());
					}
					addLsit.add(partyRoleRightsPo);
					roleRightsIds.add(partyRoleRightsPo.getId());
				}
			}
			if(BeanUtils.isNotEmpty(addLsit)){
				this.createBatch(addLsit);
			}
			if(BeanUtils.isNotEmpty(roleRightsList)){
				this.updateBatch(roleRightsList);
			}
			// Runs after create and update, so newly created ids are already in the keep list and
			// survive the sweep.
			deleteByRoleIdNotIds(roleId, roleRightsIds);
		}
	}

	/**
	 * Reads the role's rows first, so the delete is skipped when the role has none; their ids go
	 * to the "removeByRoleId" delete together with the roleId parameter.
	 */
	public void deleteByRoleId(String roleId){
		List<PartyRoleRightsPo> roleRightsList = partyRoleRightsRepository.findByRoleId(roleId);
		if(BeanUtils.isEmpty(roleRightsList)){
			return;
		}else{
			List<String> ids = new ArrayList<String>(roleRightsList.size());
			for(PartyRoleRightsPo po:roleRightsList){
				ids.add(po.getId());
			}
			this.delete("removeByRoleId", ids, b().a("roleId", roleId).p());
		}
	}

	/**
	 * Deletes, through "deleteByIds", every row of the role whose id is not in keepIds;
	 * List.contains makes this a linear scan per row, and nothing is deleted when all ids are
	 * kept.
	 */
	private void deleteByRoleIdNotIds(String roleId,List<String> keepIds){
		List<PartyRoleRightsPo> list = partyRoleRightsRepository.findByRoleId(roleId);
		List<String> ids = new ArrayList<String>();
		for(PartyRoleRightsPo po:list){
			if(!keepIds.contains(po.getId())){
				ids.add(po.getId());
			}
		}
		if(BeanUtils.isEmpty(ids)){
			return;
		}
		this.delete("deleteByIds", ids,b().a("ids", ids).p());
	}

}
