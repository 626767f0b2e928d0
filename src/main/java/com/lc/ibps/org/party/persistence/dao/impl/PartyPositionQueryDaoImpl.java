/*
 * Read-side DAO for positions that forwards each lookup to a named mapped statement, passing a
 * QueryFilter, a single value or a parameter map plus an optional Page. Some methods share one
 * statement and differ only in paging, so editing a statement changes every caller of it.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyPositionPo> implements PartyPositionQueryDao {

	private static final long serialVersionUID = 668986420303797617L;


	@Override
	public String getNamespace() {
		return PartyPositionPo.class.getName();
	}


	@Override
	public List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter) {
		return queryByQueryFilter("queryWithLevelByOrgId", queryFilter);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, Page page) {
		// Uses the older statement without sub-party or relation-type filters; compare the
		// queryWithOrgByIdsNew overloads below.
		return query("queryWithOrgByIds", b().a("ids", ids).p(), page);
	}

	@Override
	public List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter) {
		return queryByQueryFilter("queryWithOrg", queryFilter);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids,
			String subPid, PartyRelType mainPost, PartyRelType principal,
			Page page) {
		// mainPost and principal must be non-null, since key() is called on each before the query
		// runs.
		return query("queryWithOrgByIdsNew",
				b().a("ids", ids).a("subPid", subPid).a("mainPost", mainPost.key())
				.a("principal", principal.key()).p(), page);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids,
			String subPid, PartyRelType mainPost, PartyRelType principal) {
		// Same statement and parameters as the paged overload above, only without a Page argument.
		return query("queryWithOrgByIdsNew",
				b().a("ids", ids).a("subPid", subPid).a("mainPost", mainPost.key())
				.a("principal", principal.key()).p());
	}

	@Override
	public List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter) {
		return queryByQueryFilter("queryOrgIsNull", queryFilter);
	}

	@Override
	public boolean isExistAlias(String posId, String alias) {
		Map<String, Object> params = new HashMap<>();
		// A blank or null posId is left out of the map entirely, so the statement sees no posId
		// key rather than an empty one.
		if(StringUtil.isNotBlank(posId)){
			params.put("posId", posId);
		}
		params.put("alias", alias);

		int count = countByKey("isExistAlias", params);
		// Any count above zero reports the alias as taken.
		return count > 0;
	}

	@Override
	public PartyPositionPo getByAlias(String alias) {
		return getByKey("getByAlias", alias);
	}

	@Override
	public List<PartyPositionPo> findAll() {
		return findByKey("findAll");
	}

	@Override
	public List<PartyPositionPo> queryByParentId(String parentId, Page page) {
		// Paged and unpaged variants share the queryByParentId statement; findByParentId below is
		// the unpaged one.
		return findByKey("queryByParentId", b().a("parentId", parentId).p(), page);
	}

	@Override
	public List<PartyPositionPo> findByParentId(String parentId) {
		return findByKey("queryByParentId", b().a("parentId", parentId).p());
	}

	@Override
	public List<PartyPositionPo> findByRoleId(String roleId) {
		// The role id is wrapped in percent signs, the SQL LIKE wildcard, so r1 is sent as %r1%
		// and matches as a substring rather than exactly.
		return findByKey("findByRoleId", b().a("roleId", StringUtil.build("%",roleId,"%")).p());
	}

	@Override
	public List<PartyPositionPo> findByOrgId(String orgId) {
		return findByKey("findByOrgId", b().a("orgId", orgId).p() );
	}

	@Override
	public List<PartyPositionPo> findByLevelId(String levelId) {
		return findByKey("findByLevelId", b().a("levelId", levelId).p());
	}

	@Override
	public PartyPositionPo findMainPostByUserId(String userId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		// The main-post relation type is fixed here, so only the user's main post is asked for and
		// a single record is returned.
		params.put("mainPost", PartyRelType.MAIN_POST.key());

		return getByKey("findMainPostByUserId", params);
	}

	@Override
	public List<PartyPositionPo> findByLevelIds(List<String> levelIdArray) {
		Map<String, Object> params = new HashMap<>();
		params.put("levelIds", levelIdArray);
		return findByKey("findByLevelIds", params);
	}

	@Override
	public PartyPositionPo getByRoleIdAndPositionId(String roleId, String positionId) {
		// roleId gets the same percent-sign wrapping as in findByRoleId, while positionId is sent
		// as passed.
		return getByKey("getByRoleIdAndPositionId", b().a("roleId", StringUtil.build("%",roleId,"%")).a("positionId", positionId).p());
	}

}
