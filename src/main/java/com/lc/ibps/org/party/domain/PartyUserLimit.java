/*
 * Domain service for user limit records, wired to its DAOs through AbstractDomain and sharing the
 * "ibps.party" cache name with the user-group and user-role domains. Its one extra operation
 * removes every record for an account by finding them first and deleting each by id.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：用户权限控制，黑名单和软删除领域类
 * </pre>
 */
@Service
public class PartyUserLimit extends AbstractDomain<String, PartyUserLimitPo> {

	private static final long serialVersionUID = 7531390041888018153L;

	private PartyUserLimitDao partyUserLimitDao;

	private PartyUserLimitQueryDao partyUserLimitQueryDao;

	/**
	 * Looked up lazily from the application context and cached in the field, as in the query DAO
	 * accessor below.
	 */
	private PartyUserLimitDao partyUserLimitDao() {
		if (partyUserLimitDao == null) {
			partyUserLimitDao = AppUtil.getBean(PartyUserLimitDao.class);
		}
		return partyUserLimitDao;
	}

	private PartyUserLimitQueryDao partyUserLimitQueryDao() {
		if (partyUserLimitQueryDao == null) {
			partyUserLimitQueryDao = AppUtil.getBean(PartyUserLimitQueryDao.class);
		}
		return partyUserLimitQueryDao;
	}
	

	@Override
	protected void init() {

	}

	@Override
	public Class<PartyUserLimitPo> getPoClass() {
		return PartyUserLimitPo.class;
	}

	@Override
	protected IDao<String, PartyUserLimitPo> getInternalDao() {
		return this.partyUserLimitDao();
	}

	@Override
	protected IQueryDao<String, PartyUserLimitPo> getInternalQueryDao() {
		return this.partyUserLimitQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	public void deleteByAccount(String account) {

		List<PartyUserLimitPo> partyUserLimitPos = this.partyUserLimitQueryDao().findByKey("findIdsByAccount", account);

		// Unlike the group and role deletes, this one checks the lookup result before looping, so
		// an empty result just skips the loop.
		if(BeanUtils.isNotEmpty(partyUserLimitPos)) {
			for(PartyUserLimitPo partyUserLimitPo : partyUserLimitPos) {
				this.delete(partyUserLimitPo.getId());
			}
		}
	}
}
