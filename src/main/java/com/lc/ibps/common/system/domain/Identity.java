/*
 * Domain model for unique identifier definitions, adding rules around save and delete on top of
 * the base domain operations. save() creates a record with a fresh id and the current date when no
 * id is given, and otherwise updates an existing record while keeping its stored date. Deletion is
 * refused when a form's auto-number still uses the identifier's alias, and recovery is handed to
 * whichever strategy the factory returns. Its collaborators are fetched from the application
 * context on first use.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.dao.IdentityDao;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.common.system.strategy.IdentifyStrategy;
import com.lc.ibps.common.system.strategy.IdentifyStrategyFactory;
import com.lc.ibps.form.api.IFormDefService;

import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：唯一标识 领域模型
 * </pre>
 */
@Service
public class Identity extends AbstractDomain<String, IdentityPo> {
	private static final long serialVersionUID = -4670661675417462712L;

	private IdentityDao identityDao;

	private IdentityDao identityDao() {
		if (identityDao == null) {
			identityDao = AppUtil.getBean(IdentityDao.class);
		}
		return identityDao;
	}

	private IdentityQueryDao identityQueryDao;

	private IdentityQueryDao identityQueryDao() {
		if (identityQueryDao == null) {
			identityQueryDao = AppUtil.getBean(IdentityQueryDao.class);
		}
		return identityQueryDao;
	}

	private IdentityRepository identityRepository;

	private IdentityRepository identityRepository() {
		if (identityRepository == null) {
			identityRepository = AppUtil.getBean(IdentityRepository.class);
		}
		return identityRepository;
	}

	/**
	 * Form definition service, used here only to ask whether an alias is referenced by a form
	 * before deletion.
	 */
	private IFormDefService formDefService;
	
	private IFormDefService formDefService() {
		if (formDefService == null) {
			formDefService = AppUtil.getBean(IFormDefService.class);
		}
		return formDefService;
	}

	@Override
	protected void init() {

	}

	@Override
	public Class<IdentityPo> getPoClass() {
		return IdentityPo.class;
	}

	@Override
	protected IDao<String, IdentityPo> getInternalDao() {
		return identityDao();
	}

	@Override
	protected IQueryDao<String, IdentityPo> getInternalQueryDao() {
		return identityQueryDao();
	}

	public String getInternalCacheName() {
		return "ibps.sys";
	}

	/**
	 * An empty id means a new record: a PO whose id is null gets a generated id and today's date
	 * before create(). With an id, the stored record is read first; if none exists, nothing is
	 * saved and no error is raised.
	 */
	@Override
	public void save(IdentityPo identity) {
		String id = identity.getId();
		if (StringUtil.isEmpty(id)) {
			identity.setId(UniqueIdUtil.getId());
			identity.setCurData(new Date());
			create(identity);
		} else {
			IdentityPo oldidentity = identityRepository().get(id);
			if (oldidentity != null) {
				// Carries the stored current date over so an update keeps the date-based sequence
				// state.
				identity.setCurData(oldidentity.getCurData());//保持当前日期不变
				update(identity);
			}
		}
	}

	/**
	 * Delegates to the strategy returned by IdentifyStrategyFactory.get(); this class holds no
	 * recovery logic of its own.
	 */
	public void recover(IdentityPo identity) {
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		identifyStrategy.recover(identity);
	}
	
	/**
	 * Missing identifiers are skipped silently. If the alias check does not succeed, nothing is
	 * deleted and no error is raised; only a successful false answer lets the base deletion run.
	 */
	@Override
	protected void deleteInternal(String id) {
		IdentityPo identity = identityQueryDao().get(id);
		if(BeanUtils.isNotEmpty(identity)) {
			String alias = identity.getAlias();
			APIResult<Boolean> isUseResult = formDefService().aliasIsUseByAutoNumber(alias);
			if(isUseResult.isSuccess()) {
				if(isUseResult.getData()) {
					throw new BaseException(StateEnum.ERROR_IDENTITIFIER_FORM_REFERENCED_DELETED.getCode(),
							StateEnum.ERROR_IDENTITIFIER_FORM_REFERENCED_DELETED.getText() );
					
				}else {
					super.deleteInternal(id);
				}
			}
		}
	}
}
