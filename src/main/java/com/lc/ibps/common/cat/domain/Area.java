/*
 * Domain service for area rows, where a child points to its parent through the parent's key, not
 * its id. Before an existing row is saved, any change of key is carried over to its direct
 * children, so they stay attached under the new key. Deleting a row first deletes the direct
 * children found under its key through delete(). That call re-enters deleteInternal, so the whole
 * subtree is removed from the bottom up before the row itself.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.dao.AreaDao;
import com.lc.ibps.common.cat.persistence.dao.AreaQueryDao;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class Area extends AbstractDomain<String, AreaPo> {
	private static final long serialVersionUID = 8870274259791468355L;

	private AreaDao areaDao;

	private AreaQueryDao areaQueryDao;

	/**
	 * Both DAOs are fetched from the application context on first use and then kept in the field.
	 */
	private AreaDao areaDao() {
		if (areaDao == null) {
			areaDao = AppUtil.getBean(AreaDao.class);
		}
		return areaDao;
	}

	private AreaQueryDao areaQueryDao() {
		if (areaQueryDao == null) {
			areaQueryDao = AppUtil.getBean(AreaQueryDao.class);
		}
		return areaQueryDao;
	}

	@Override
	protected void init() {

	}

	@Override
	public Class<AreaPo> getPoClass() {
		return AreaPo.class;
	}

	@Override
	protected IDao<String, AreaPo> getInternalDao() {
		return areaDao();
	}

	@Override
	protected IQueryDao<String, AreaPo> getInternalQueryDao() {
		return areaQueryDao();
	}
	/**
	 * 重写，区域Key变更时需要修改所有直接子节点的"父节点Key"
	 */
	@Override
	public void save(AreaPo po) {
		if (isUpdate(po)) {
			saveSub(po);
		}
		super.save(po);
	}

	private void saveSub(AreaPo po) {
		// The stored row must be read before super.save overwrites it, because the old key is
		// needed to find the children.
		AreaPo tpo = areaQueryDao().get(po.getId());

		if (po.getKey().equals(tpo.getKey())) {
			return;
		}
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		// Children are matched on the old key, e.g. a key renamed from A to B moves every row
		// whose PARENT_ID_ is A to parent B.
		filter.addFilterWithRealValue("PARENT_ID_", tpo.getKey(), tpo.getKey(), QueryOP.EQUAL);
		List<AreaPo> list = areaQueryDao().queryByQueryFilter("query", filter);

		if (BeanUtils.isNotEmpty(list)) {
			for (AreaPo child : list) {
				child.setParentId(po.getKey());
				areaDao().update(child);
				// Each rewritten child is evicted so a cached copy does not keep the old parent
				// key.
				evict(child.getId());
			}
		}
	}
	/**
	 * 删除区域及其下级区域
	 */
	@Override
	protected void deleteInternal(String id){
		// Children go first, while the parent row still exists to supply the key that deleteSub
		// looks them up by.
		deleteSub(id);

		super.deleteInternal(id);
	}
	

	private void deleteSub(String pid) {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		// An id already removed, e.g. by the cascade of its parent in the same batch, has no subtree.
		AreaPo parent = areaQueryDao().get(pid);
		if (parent == null) {
			return;
		}
		filter.addFilterWithRealValue("PARENT_ID_", parent.getKey(), parent.getKey(), QueryOP.EQUAL);
		List<AreaPo> list = areaQueryDao().queryByQueryFilter("query", filter);

		if (BeanUtils.isNotEmpty(list)) {
			for (AreaPo po : list) {
				delete(po.getId());
			}
		}
	}
}
