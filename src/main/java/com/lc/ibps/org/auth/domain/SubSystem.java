/*
 * Domain object for subsystems arranged in a tree. Each record stores a parentId and a dot-joined
 * path of ids from the root down to itself. save rejects an alias the repository reports as taken.
 * Otherwise it either creates the record with a new id, creator, time and path, or updates it
 * while keeping the stored creator and time. deleteByIds removes either a whole subtree by path or
 * just the given ids. The DAOs and the repository come from AppUtil on first use.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.auth.persistence.dao.SubSystemDao;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SubSystem extends AbstractDomain<String, SubSystemPo> {

	private static final long serialVersionUID = -4740159703474784621L;
	
	private SubSystemDao subSystemDao;
	
	private SubSystemQueryDao subSystemQueryDao;
	
	private SubSystemRepository subSystemRepository;
	
	/**
	 * Resolved once from AppUtil and kept; the two getters below do the same.
	 */
	private SubSystemDao subSystemDao(){
		if (subSystemDao == null) {
			subSystemDao = AppUtil.getBean(SubSystemDao.class);
		}
		return subSystemDao;
	}
	
	private SubSystemQueryDao subSystemQueryDao(){
		if (subSystemQueryDao == null) {
			subSystemQueryDao = AppUtil.getBean(SubSystemQueryDao.class);
		}
		return subSystemQueryDao;
	}

	private SubSystemRepository subSystemRepository() {
		if (subSystemRepository == null) {
			subSystemRepository = AppUtil.getBean(SubSystemRepository.class);
		}
		return subSystemRepository;
	}
	
	@Override
	protected void init() {
		
	}
	
	@Override
	public Class<SubSystemPo> getPoClass() {
		return SubSystemPo.class;
	}

	@Override
	protected IDao<String, SubSystemPo> getInternalDao() {
		return subSystemDao();
	}
	
	@Override
	protected IQueryDao<String, SubSystemPo> getInternalQueryDao() {
		return subSystemQueryDao();
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}
	

	// 别名未被其他系统占用时返回true
	private boolean isAliasFree(SubSystemPo subSystemPo){
		String id = subSystemPo.getId();
		String alias = subSystemPo.getAlias();
		// Any count above zero from isAliasExist, which also receives the record's own id, means
		// the alias is taken.
		int rtn = subSystemRepository().isAliasExist(alias,id);
		if(rtn > 0){
			return false;
		}else{
			return true;
		}
	}
	
	@Override
	public void save(SubSystemPo subSystemPo) {
		String id = subSystemPo.getId();
		boolean aliasFree = isAliasFree(subSystemPo);
		if(aliasFree){
			// No id means a new record, so id, creator and create time are set here before the
			// path is worked out.
			if(StringUtil.isEmpty(id)){
				subSystemPo.setId(UniqueIdUtil.getId());
				subSystemPo.setCreatorId(ContextUtil.getCurrentUserId());
				subSystemPo.setCreateTime(new Date());
				//设置Path
				if(StringUtil.isEmpty(subSystemPo.getParentId())){
					// A root gets parentId "0" and a path made of its own id only.
					subSystemPo.setParentId("0");
					subSystemPo.setPath(subSystemPo.getId());
				}else{
					SubSystemPo parent = subSystemRepository().get(subSystemPo.getParentId());
					if (BeanUtils.isEmpty(parent)){
						// A parentId that matches no record is kept as given, and the node gets a
						// root-style path.
						subSystemPo.setPath(subSystemPo.getId());
					}else{
						if(StringUtil.isEmpty(parent.getPath())){
							// A parent without a path counts as a root: new id "s2" under parent
							// "s1" gets "s1.s2", and new id "s3" under a parent with path "s1.s2"
							// gets "s1.s2.s3".
							subSystemPo.setPath(StringUtil.build(parent.getId(),".",subSystemPo.getId()));
						}else{
							subSystemPo.setPath(StringUtil.build(parent.getPath(),".",subSystemPo.getId()));
						}
						subSystemPo.setParentId(parent.getId());
					}
				}
				this.create(subSystemPo);	
			}else{
				SubSystemPo oldsystem = subSystemRepository().get(id);
				// When no stored record has this id, nothing is written and no error is raised.
				if(BeanUtils.isNotEmpty(oldsystem)){
					//设置Path
					if(StringUtil.isEmpty(subSystemPo.getParentId())){
						// On update, a root only has parentId reset to "0"; its path stays as the
						// caller sent it.
						subSystemPo.setParentId("0");
					}else{
						SubSystemPo parent = subSystemRepository().get(subSystemPo.getParentId());
						if (BeanUtils.isEmpty(parent)){
							subSystemPo.setPath(id);
						}else{
							if(StringUtil.isEmpty(parent.getPath())){
								subSystemPo.setPath(StringUtil.build(parent.getId(),".",subSystemPo.getId()));
							}else{
								subSystemPo.setPath(StringUtil.build(parent.getPath(),".",subSystemPo.getId()));
							}
							subSystemPo.setParentId(parent.getId());
						}
					}
					// Creator and create time come from the stored record, so the caller cannot
					// change them here.
					subSystemPo.setCreatorId(oldsystem.getCreatorId());
					subSystemPo.setCreateTime(oldsystem.getCreateTime());
					this.update(subSystemPo);	
				}
			}
		}else{
			// Thrown before any id is assigned or any data is written.
			throw new BaseException(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(),StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getText());
		}
		
	}

	
	
	
	/**
	 * 结构-删除
	 * @param aryIds
	 * @param deletedNode
	 */
	public void deleteByIds(String[] aryIds, boolean deletedNode) {
		// When deletedNode is true, every record whose path matches the node's path is deleted. An
		// id with no record (e.g. already removed with its parent) is skipped.
		if (BeanUtils.isEmpty(aryIds)) return;
		// 删除子节点(如有)
		if (deletedNode) {
			SubSystemPo po=null;
			List<SubSystemPo> poList=null;
			for (String id:aryIds) {
				po=subSystemRepository().get(id);
				if (BeanUtils.isEmpty(po)) continue;
				poList=subSystemRepository().findByPath(po.getPath());
				for (SubSystemPo spo:poList) {
					delete(spo.getId());
				}
			}
		}
		else {
			// Without deletedNode, only the listed ids go to the one-argument overload, and no
			// descendants are looked up.
			deleteByIds(aryIds);
		}
	}
	
}
