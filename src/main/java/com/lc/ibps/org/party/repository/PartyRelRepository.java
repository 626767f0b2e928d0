/*
 * Repository contract for party relations: paged position–role links, an existence check, and a
 * lookup of one link by its main id, sub id and relation kind.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.List;

/**
 * 参与者关系。
 */
public interface PartyRelRepository extends IRepository<String, PartyRelPo, PartyRel> {

	List<PartyRelPo> queryPositionRoleRel(String id, Page page);

	boolean isExistPosRelation(String id, String roleID, String type);

	/**
	 * Here biz is typed as PartyRelType, while PartyRelPo stores only its key as a string.
	 */
	PartyRelPo getByMainIdSubIdBiz(String mainPid, String subPid, PartyRelType biz);
}
