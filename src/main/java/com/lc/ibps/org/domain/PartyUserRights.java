/*
 * Manages a user's rights rows through the AbstractDomain base, which gets its DAOs, entity class
 * and cache name from the overrides here. saveUserRights and updateUserRights run the same sync.
 * Each submitted item is bound to the user and looked up by id, and unknown items are
 * batch-created. The whole list is then batch-updated, and stored rows of the user outside the
 * kept ids are deleted. createUserRights only inserts. An empty list passed to either sync method
 * deletes all of the user's rows.
 */
package com.lc.ibps.org.domain;

import com.lc.ibps.api.form.sql.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.persistence.dao.PartyUserRightsDao;
import com.lc.ibps.org.persistence.dao.PartyUserRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;
import com.lc.ibps.org.repository.PartyUserRightsRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jodd.util.StringUtil;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：用户权限 领域实现类
 * </pre>
 */
@Service
@Transactional
public class PartyUserRights extends AbstractDomain<String, PartyUserRightsPo> {
	private static final long serialVersionUID = -6533888161655977725L;
	@Resource
	@Lazy
	private PartyUserRightsDao partyUserRightsDao;
	@Resource
	@Lazy
	private PartyUserRightsQueryDao partyUserRightsQueryDao;
	@Resource
	@Lazy
	private PartyUserRightsRepository partyUserRightsRepository;

	@Override
	protected void init(){

	}

	@Override
	public Class<PartyUserRightsPo> getPoClass() {
		return PartyUserRightsPo.class;
	}

	@Override
	protected IQueryDao<String, PartyUserRightsPo> getInternalQueryDao() {
		return partyUserRightsQueryDao;
	}

	@Override
	protected IDao<String, PartyUserRightsPo> getInternalDao() {
		return partyUserRightsDao;
	}

	@Override
	public String getInternalCacheName(){
		// Cache region name the base class uses for this entity.
		return "partyUserRights";
	}

	/**
	 * Reads the user's rows first, so the delete is skipped when there are none; the collected ids
	 * and the userId parameter go to the "removeByUserId" delete.
	 */
	public void deleteByUserId(String userId){
		List<PartyUserRightsPo> userRightsList = partyUserRightsRepository.findByUserId(userId);
		if(BeanUtils.isEmpty(userRightsList)){
			return;
		}else{
			List<String> ids = new ArrayList<String>(userRightsList.size());
			for(PartyUserRightsPo po:userRightsList){
				ids.add(po.getId());
			}
			this.delete("removeByUserId", ids, b().a("userId", userId).p());
		}
	}

	/**
	 * Example: stored {A,B}, submitted {A, item with blank id}. The new item gets id C and is
	 * created, A and C are updated, and B is deleted. Every item's userId is overwritten with the
	 * userId argument.
	 */
	public void saveUserRights(List<PartyUserRightsPo> userRightsPoList, String userId){
		if(BeanUtils.isEmpty(userRightsPoList)){
			deleteByUserId(userId);
		}else{
			List<PartyUserRightsPo> addLsit = new ArrayList<PartyUserRightsPo>();
			List<String> userRightsIds = new ArrayList<String>();
			for(PartyUserRightsPo partyUserRightsPo:userRightsPoList){
				partyUserRightsPo.setUserId(userId);
				// A repository miss, including for a blank id, routes the item to the create path.
				PartyUserRightsPo po = partyUserRightsRepository.get(partyUserRightsPo.getId());
				if(BeanUtils.isNotEmpty(po)){
					userRightsIds.add(po.getId());
				}else{
					// Only blank ids are generated; an unknown non-blank id is inserted as given.
					if(StringUtil.isBlank(partyUserRightsPo.getId())){
						partyUserRightsPo.setId(this.getIdGenerator().getId());
					}
					addLsit.add(partyUserRightsPo);
					userRightsIds.add(partyUserRightsPo.getId());
				}
			}
			if(BeanUtils.isNotEmpty(addLsit)){
				this.createBatch(addLsit);
			}
			if(BeanUtils.isNotEmpty(userRightsPoList)){
				this.updateBatch(userRightsPoList);
			}
			// Must follow create and update, so the ids just inserted are in the keep list and are
			// not swept away.
			deleteByUserIdNotIds(userId, userRightsIds);
		}
	}

	/**
	 * 创建用户权限
	 * @param userRightsPoList
	 * @param userId
	 */
	public void createUserRights(List<PartyUserRightsPo> userRightsPoList, String userId){
		// An empty or null list returns before createBatch, so nothing is written and, unlike the
		// sync methods, existing rows are left alone.
		if(BeanUtils.isEmpty(userRightsPoList)){
			return;
		}else{
			for(PartyUserRightsPo partyUserRightsPo:userRightsPoList){
				partyUserRightsPo.setUserId(userId);
				if(StringUtil.isBlank(partyUserRightsPo.getId())){
					partyUserRightsPo.setId(this.getIdGenerator().getId());
				}
			}
		}
		// Inserts every item without checking for stored rows, so ids that already exist are
		// inserted again.
		this.createBatch(userRightsPoList);
	}

	/**
	 * 更新用户权限
	 * @param userRightsPoList
	 * @param userId
	 */
	public void updateUserRights(List<PartyUserRightsPo> userRightsPoList, String userId){
		// Same steps as saveUserRights: an empty list clears the user's rows, otherwise the list
		// is created, updated and swept.
		if(BeanUtils.isEmpty(userRightsPoList)){
			deleteByUserId(userId);
		}else{
			List<PartyUserRightsPo> addLsit = new ArrayList<PartyUserRightsPo>();
			List<String> userRightsIds = new ArrayList<String>();
			for(PartyUserRightsPo partyUserRightsPo:userRightsPoList){
				partyUserRightsPo.setUserId(userId);
				PartyUserRightsPo po = partyUserRightsRepository.get(partyUserRightsPo.getId());
				if(BeanUtils.isNotEmpty(po)){
					userRightsIds.add(po.getId());
				}else{
					if(StringUtil.isBlank(partyUserRightsPo.getId())){
						partyUserRightsPo.setId(this.getIdGenerator().getId());
					}
					addLsit.add(partyUserRightsPo);
					userRightsIds.add(partyUserRightsPo.getId());
				}
			}
			if(BeanUtils.isNotEmpty(addLsit)){
				this.createBatch(addLsit);
			}
			if(BeanUtils.isNotEmpty(userRightsPoList)){
				this.updateBatch(userRightsPoList);
			}
			deleteByUserIdNotIds(userId, userRightsIds);

		}
	}

	/**
	 * Removes, through "deleteByIds", every stored row of the user whose id is absent from
	 * keepIds; it returns early when the user has no such rows.
	 */
	private void deleteByUserIdNotIds(String userId,List<String> keepIds){
		List<PartyUserRightsPo> list = partyUserRightsRepository.findByUserId(userId);
		List<String> ids = new ArrayList<String>();
		for(PartyUserRightsPo po:list){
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
