/*
 * Domain bean for user-security records. It reads and writes UserSecurityPo through a DAO, a query
 * DAO and a repository, each fetched from the application context on first use. setDefault moves
 * the default flag from the record that currently holds it to the chosen id. setUse stores an
 * enabled value and clears the default flag when a record is disabled.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityDao;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;

import org.springframework.stereotype.Service;

@Service
public class UserSecurity extends AbstractDomain<String, UserSecurityPo> {
	private static final long serialVersionUID = -1801794181073939328L;

	/**
	 * Each accessor looks the bean up on its first call and caches it in the field below, so the
	 * field stays null until that first call.
	 */
	private UserSecurityDao userSecurityDao() {
		if (userSecurityDao == null) {
			userSecurityDao = AppUtil.getBean(UserSecurityDao.class);
		}
		return userSecurityDao;
	}

	private UserSecurityQueryDao userSecurityQueryDao() {
		if (userSecurityQueryDao == null) {
			userSecurityQueryDao = AppUtil.getBean(UserSecurityQueryDao.class);
		}
		return userSecurityQueryDao;
	}

	private UserSecurityRepository userSecurityRepository() {
		if (userSecurityRepository == null) {
			userSecurityRepository = AppUtil.getBean(UserSecurityRepository.class);
		}
		return userSecurityRepository;
	}

	/**
	 * Nothing to set up here, because the beans are fetched lazily by the accessors above.
	 */
	@Override
	protected void init() {
	}

	@Override
	public Class<UserSecurityPo> getPoClass() {
		return UserSecurityPo.class;
	}

	@Override
	protected IDao<String, UserSecurityPo> getInternalDao() {
		return this.userSecurityDao();
	}

	@Override
	protected IQueryDao<String, UserSecurityPo> getInternalQueryDao() {
		return this.userSecurityQueryDao();
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	/**
	 * 设置为默认
	 */
	public void setDefault(String id){
		// 设置原来默认为不是默认
		userSecurityRepository().setForUpdate();
		// Each repository read is bracketed by setForUpdate and removeForUpdate. Keep that pair
		// around any read you add so the mode set before the read is cleared again after it.
		UserSecurityPo po = userSecurityRepository().getDefaultUserSecurity();
		userSecurityRepository().removeForUpdate();
		// This is skipped when no default exists or when the id is already the default, so
		// re-selecting the current default only runs the second update. Example: if A is the
		// default, setDefault("B") writes A with N and then B with Y.
		if (BeanUtils.isNotEmpty(po) && !po.getId().equals(id)) {
			po.setIsDefault("N");
			this.update(po);
		}

		// 设置新的默认
		userSecurityRepository().setForUpdate();
		// The id must exist, because the result is dereferenced without a null check.
		UserSecurityPo data = userSecurityRepository().get(id);
		userSecurityRepository().removeForUpdate();
		data.setIsDefault("Y");
		this.update(data);
	}
	
	public void setUse(String id, String use) {
		userSecurityRepository().setForUpdate();
		UserSecurityPo data = userSecurityRepository().get(id);
		userSecurityRepository().removeForUpdate();
		// 如果禁用，则不是默认
		if ("N".equals(use) && "Y".equals(data.getIsDefault())) {
			data.setIsDefault("N");
		}
		data.setIsUseComp(use);
		this.update(data);
	}
	

	/**
	 * These are cached beans filled by the accessors rather than injected, so they are null until
	 * first use.
	 */
	private UserSecurityDao userSecurityDao;
	private UserSecurityQueryDao userSecurityQueryDao;
	private UserSecurityRepository userSecurityRepository;
}
