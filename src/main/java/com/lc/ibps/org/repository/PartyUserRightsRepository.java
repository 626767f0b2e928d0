/*
 * Declares the user-rights repository contract, which adds to the generic repository a lookup for
 * the rights records of a given user id.
 */
package com.lc.ibps.org.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import java.util.List;

/**
 * 用户授权信息仓库接口
 */

public interface PartyUserRightsRepository extends IRepository<String, PartyUserRightsPo, PartyUserRights> {

	List<PartyUserRightsPo> findByUserId(String userId);


}
