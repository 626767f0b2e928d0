/*
 * Read queries for ResourcesPo, each of which hands its arguments to a named MyBatis statement
 * under the entity's class name. Most pass a map keyed by parameter name, a few pass a single
 * value, and one passes nothing. The existence checks return counts, and the other lookups return
 * lists or a single entity. getMaxSn builds a QueryFilter instead of a map and turns an empty
 * result into 0.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesQueryDaoImpl extends MyBatisQueryDaoImpl<String, ResourcesPo> implements ResourcesQueryDao {
    private static final long serialVersionUID = 7186279739271645015L;


    public String getNamespace() {
        return ResourcesPo.class.getName();
    }


	@Override
	public List<ResourcesPo> getBySystemId(String systemId) {
		return findByKey("getBySystemId", b().a("systemId", systemId).p());
	}

	@Override
	public Integer isAliasExists(String systemId, String alias) {
		Map<String, Object> params = b().a("alias", alias).a("systemId", systemId).p();
		
		return countByKey("isAliasExists", params);
	}

	@Override
	public Integer isAliasExists(String systemId, String alias, String id) {
		Map<String, Object> params = b().a("alias", alias).a("systemId", systemId).a("id", id).p();
		return countByKey("isAliasExists", params);
	}

	@Override
	public List<ResourcesPo> getResourceByUrl(String url) {
		return findByKey("getResourceByUrl", b().a("url", url).p());
	}

	@Override
	public List<ResourcesPo> getByRoleIdsSystemId(List<String> roleIds, String systemId) {
		
		return findByKey("getByRoleIdsSystemId", b().a("roleIds", roleIds).a("systemId", systemId).p());
	}
	
	@Override
	public List<ResourcesPo> getBySystemIdAndParentId(String systemId, String parentId) {
		Map<String, Object> params = b().a("parentId", parentId).a("systemId", systemId).p();
		
		return findByKey("getBySystemIdAndParentId", params);
	}

	@Override
	public List<ResourcesPo> findByParentId(String parentId){
		// Passes parentId itself as the statement parameter, not a map.
		return findByKey("findByParentId", parentId);
	}
	
	@Override
	public List<ResourcesPo> findByPath(String path){
		// Passes the path with "%" appended as a prefix pattern. For example, "1.2." becomes
		// "1.2.%".
		return findByKey("findByPath", StringUtil.build(path, "%"));
	}
	
	@Override
	public List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias, String resAlias){
		// Returns ResourcesUrl view objects rather than entities, which is why it uses findList
		// here.
		return findList("findBySystemAliasResAlias", b().a("systemAlias", systemAlias).a("resAlias", resAlias).p());
	}

	
	@Override
	public ResourcesPo getBySystemIdAlias(String subSysId, String alias) {
		Map<String, Object> params = b().a("systemId", subSysId).a("alias", alias).p();
		
		return this.getByKey("getBySystemIdAlias", params);
	}

	@Override
	public List<ResourcesPo> findNotRequestByRoleIdsSystemId(List<String> roleIds, String systemId) {
		Map<String, Object> params = b().a("roleIds", roleIds).a("systemId", systemId).p();
		return findByKey("findNotRequestByRoleIdsSystemId", params);
	}

	@Override
	public List<ResourcesPo> findAllNotRequest() {
		// The statement takes no parameter, so every filter comes from the mapper itself.
		return findByKey("findAllNotRequest");
	}
	
	@Override
	public List<ResourcesPo> findNullTypeBySystemId(String systemId) {
		return findByKey("findNullTypeBySystemId", systemId);
	}

	@Override
	public Integer isSnExists(String systemId, String parentId, Integer sn, String resId) {
		// resId is bound under the key "id", next to sn, systemId and parentId.
		Map<String, Object> params = b().a("sn", sn).a("systemId", systemId).a("parentId", parentId).a("id", resId).p();
		return countByKey("isSnExists", params);
	}

	@Override
	public List<ResourcesPo> getMaxSnResources(String systemId, String parentId) {
		return findByKey("getMaxSnResources", b().a("parentId", parentId).a("systemId", systemId).p());
	}


	@Override
	public Integer getMaxSn(String parentId, String systemId) {
		// Filters on PARENT_ID_ and SYSTEM_ID_ equality, sets pageNoCountKey to "0" and limits the
		// page to one row, so only the first row the getMaxSn statement returns is read. Note that
		// the argument order here is (parentId, systemId), the reverse of getMaxSnResources.
		QueryFilter queryFilter = new DefaultQueryFilter();
		queryFilter.addFilterWithRealValue("PARENT_ID_", parentId, parentId, QueryOP.EQUAL);
		queryFilter.addFilterWithRealValue("SYSTEM_ID_", systemId, systemId, QueryOP.EQUAL);
		queryFilter.addParamsFilter("pageNoCountKey", "0");
		queryFilter.setPageLimitOne();
		List<ResourcesPo> entities = queryByQueryFilter("getMaxSn", queryFilter);
		// With no matching row, for example a parent with no children yet, the result is 0;
		// otherwise it is the first row's sn.
		return BeanUtils.isEmpty(entities) ? 0 : entities.get(0).getSn();
	}

	

}
