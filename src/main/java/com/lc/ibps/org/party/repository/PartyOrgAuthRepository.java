/*
 * Declares queries over organisation authorisation records PartyOrgAuthPo, linking an authorised
 * user to an org with an auth type.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import java.util.List;

public interface PartyOrgAuthRepository extends IRepository<String, PartyOrgAuthPo, PartyOrgAuth> {
	boolean isGrade(String orgId);

	/**
	 * Returns void, taking the same user, org and authType triple that identifies one record.
	 */
	void isExist(String authUserId,String orgId, String authType);

	List<PartyOrgAuthPo> findByUserId(String authUserId);

	PartyOrgAuthPo getByUserIdAndOrgId(String authUserId, String orgId);
	
	List<PartyOrgAuthPo> findByOrgId(String orgId);
}
