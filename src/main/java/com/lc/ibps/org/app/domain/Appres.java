/*
 * Domain service for application resources, kept in their own table but using the same dotted-path
 * tree as menu resources. Creation derives each path from its parent's, moves rewrite descendant
 * paths, and deletes can cascade by path prefix. XML import is handed to the shared importer in
 * the resource domain.
 */
package com.lc.ibps.org.app.domain;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.auth.domain.Resources;

/**
 * 应用资源：树的规则同资源（路径为各层 id 各带一个点，父节点 "0" 为根）。
 */
@Service
public class Appres extends AbstractDomain<String, AppresPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private AppresDao appresDao;
	@Resource
	@Lazy
	private AppresQueryDao appresQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<AppresPo> getPoClass() {
		return AppresPo.class;
	}

	@Override
	protected IDao<String, AppresPo> getInternalDao() {
		return appresDao;
	}

	@Override
	protected IQueryDao<String, AppresPo> getInternalQueryDao() {
		return appresQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	protected void preCreate(AppresPo po) {
		if (BeanUtils.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}
		AppresPo parent = appresQueryDao.get(po.getParentId());
		// The id must already be set here, as it forms the path. E.g. parent path "1." and id "2"
		// give "1.2."; a parent that is not found, such as "0" with no row, gives "2.".
		po.setPath((parent == null ? "" : parent.getPath()) + po.getId() + ".");
	}

	/**
	 * deletedNode 时连同下级一起删除。
	 */
	public void deleteById(String id, boolean deletedNode) {
		AppresPo po = appresQueryDao.get(id);
		if (po == null) {
			return;
		}
		if (!deletedNode) {
			delete(id);
			return;
		}
		// The path list includes the node itself, so it is deleted along with its descendants. The
		// trailing dot keeps "1." from matching "12.".
		for (AppresPo child : appresQueryDao.findByPath(po.getPath())) {
			delete(child.getId());
		}
	}

	/**
	 * 按数组中的位置设置序号，从 1 开始。
	 */
	public void saveSort(String[] ids) {
		for (int i = 0; i < ids.length; i++) {
			appresDao.updateSn(ids[i], i + 1);
			// Each id is evicted from the cache after its sort number is written directly through
			// the DAO rather than through update.
			evict(ids[i]);
		}
	}

	/**
	 * 移到 targetId 之下，排在最后，下级的路径随之改变。
	 */
	public void move(String targetId, AppresPo po) {
		String oldPath = po.getPath();
		AppresPo parent = appresQueryDao.get(targetId);
		po.setParentId(targetId);
		po.setPath((parent == null ? "" : parent.getPath()) + po.getId() + ".");
		po.setSn(appresQueryDao.getMaxSn(targetId, po.getSystemId()) + 1);
		update(po);
		// E.g. old path "1.2." moved under parent path "5." becomes "5.2.", and a descendant
		// "1.2.3." becomes "5.2.3.". The moved node itself is skipped.
		for (AppresPo child : appresQueryDao.findByPath(oldPath)) {
			if (!child.getId().equals(po.getId())) {
				child.setPath(po.getPath() + child.getPath().substring(oldPath.length()));
				update(child);
			}
		}
	}

	/**
	 * 导入 XML 中的应用资源到 parentId 之下；别名已存在时，rewrite 为真则覆盖。
	 */
	public void importRes(String xmlData, String systemId, String parentId, boolean rewrite) {
		Resources.importXml(xmlData, systemId, parentId, rewrite, alias -> appresQueryDao.getBySystemIdAlias(systemId, alias),
				AppresPo::new, this::save, appresQueryDao::getMaxSn);
	}
}
