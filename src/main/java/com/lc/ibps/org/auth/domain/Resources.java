/*
 * Domain service for menu resources kept as a tree whose path lists each ancestor id followed by a
 * dot, with parent "0" as the root. Creation builds the path from the parent's, moves rewrite
 * descendant paths from the old prefix, and cascading deletes remove all rows under a path. The
 * static importXml and toXml read and write nested resource elements. importXml takes its lookup,
 * factory, save and max-sn steps as functions, so application resources can reuse it with their
 * own DAOs.
 */
package com.lc.ibps.org.auth.domain;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

/**
 * 资源（菜单）：树的路径为各层 id 各带一个点（如 "a.b."），父节点 "0" 为根。
 */
@Service
public class Resources extends AbstractDomain<String, ResourcesPo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Parent id of top-level nodes. It is also the default import parent, and the export value
	 * meaning everything.
	 */
	static final String ROOT_ID = "0";

	@Resource
	@Lazy
	private ResourcesDao resourcesDao;
	@Resource
	@Lazy
	private ResourcesQueryDao resourcesQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<ResourcesPo> getPoClass() {
		return ResourcesPo.class;
	}

	@Override
	protected IDao<String, ResourcesPo> getInternalDao() {
		return resourcesDao;
	}

	@Override
	protected IQueryDao<String, ResourcesPo> getInternalQueryDao() {
		return resourcesQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	protected void preCreate(ResourcesPo po) {
		if (BeanUtils.isEmpty(po.getParentId())) {
			po.setParentId(ROOT_ID);
		}
		// The new id must already be set, as it is part of the path.
		po.setPath(path(resourcesQueryDao.get(po.getParentId()), po.getId()));
	}

	static String path(ResourcesPo parent, String id) {
		// E.g. parent path "a.b." and id "c" give "a.b.c."; a null parent gives "c.".
		return (parent == null ? "" : parent.getPath()) + id + ".";
	}

	/**
	 * cascade 时连同下级一起删除。
	 */
	public void deleteByIds(String[] ids, boolean cascade) {
		if (!cascade) {
			deleteByIds(ids);
			return;
		}
		for (String id : ids) {
			ResourcesPo po = resourcesQueryDao.get(id);
			if (po != null) {
				// Ids that are not found are skipped. The list holds the node and every node under
				// its path, and the trailing dot keeps "1." from matching "12.".
				for (ResourcesPo child : resourcesQueryDao.findByPath(po.getPath())) {
					delete(child.getId());
				}
			}
		}
	}

	/**
	 * 按数组中的位置设置序号，从 1 开始。
	 */
	public void saveSort(String[] ids) {
		for (int i = 0; i < ids.length; i++) {
			resourcesDao.updateSn(ids[i], i + 1);
			// Sort numbers follow array position starting at 1. Each id is then evicted from the
			// cache, since updateSn does not go through update.
			evict(ids[i]);
		}
	}

	/**
	 * 移到 destinationId 之下，排在最后，下级的路径随之改变。
	 */
	public void move(String destinationId, ResourcesPo po) {
		String oldPath = po.getPath();
		po.setParentId(destinationId);
		po.setPath(path(resourcesQueryDao.get(destinationId), po.getId()));
		po.setSn(resourcesQueryDao.getMaxSn(destinationId, po.getSystemId()) + 1);
		update(po);
		for (ResourcesPo child : resourcesQueryDao.findByPath(oldPath)) {
			if (!child.getId().equals(po.getId())) {
				// Swaps the old prefix for the new path, e.g. "1.2.3." moved from "1.2." to "5.2."
				// becomes "5.2.3.". The old path was saved before the change because it is the
				// prefix used to find descendants.
				child.setPath(po.getPath() + child.getPath().substring(oldPath.length()));
				update(child);
			}
		}
	}

	/**
	 * 导入 XML 中的资源到 parentId 之下；别名已存在时，cover 为真则覆盖，否则保留原资源。
	 */
	public void importRes(String xmlData, String systemId, String parentId, boolean cover) {
		importXml(xmlData, systemId, parentId, cover, alias -> resourcesQueryDao.getBySystemIdAlias(systemId, alias),
				ResourcesPo::new, this::save, resourcesQueryDao::getMaxSn);
	}

	/**
	 * 读 XML 的 resource 元素（可嵌套）逐个保存，资源与应用资源共用。
	 */
	public static <P extends ResourcesPo> void importXml(String xmlData, String systemId, String parentId, boolean cover,
			Function<String, P> byAlias, Supplier<P> newPo, Consumer<P> save,
			BiFunction<String, String, Integer> maxSn) {
		Document doc = Dom4jUtil.loadXml(new ByteArrayInputStream(xmlData.getBytes(StandardCharsets.UTF_8)));
		// Parses the text as UTF-8 bytes; an empty parentId puts the top-level elements under "0".
		importElements(doc.getRootElement(), systemId, BeanUtils.isEmpty(parentId) ? ROOT_ID : parentId, cover, byAlias,
				newPo, save, maxSn);
	}

	private static <P extends ResourcesPo> void importElements(Element parent, String systemId, String parentId,
			boolean cover, Function<String, P> byAlias, Supplier<P> newPo, Consumer<P> save,
			BiFunction<String, String, Integer> maxSn) {
		for (Element el : parent.elements("resource")) {
			// Aliases are matched across the whole system, whatever their parent.
			P po = byAlias.apply(el.attributeValue("alias"));
			boolean exists = po != null;
			if (!exists) {
				po = newPo.get();
				po.setSystemId(systemId);
				po.setParentId(parentId);
				// Each new node reads the max sort number again, so siblings saved one after
				// another get consecutive numbers, e.g. max 4 gives 5, then 6.
				po.setSn(maxSn.apply(parentId, systemId) + 1);
			}
			// An existing node is rewritten only when cover is true, and even then it keeps its
			// parent and sort number.
			if (!exists || cover) {
				po.setName(el.attributeValue("name"));
				po.setAlias(el.attributeValue("alias"));
				po.setIsFolder(el.attributeValue("isFolder"));
				po.setResourceType(el.attributeValue("resourceType"));
				po.setDefaultUrl(el.attributeValue("defaultUrl"));
				po.setIcon(el.attributeValue("icon"));
				save.accept(po);
			}
			// Nested elements go under this node, new or existing, so for a new node save must
			// have assigned its id by now.
			importElements(el, systemId, po.getId(), cover, byAlias, newPo, save, maxSn);
		}
	}

	/**
	 * 把节点 id（为空或 0 时为全部）及其下级写成 XML。
	 */
	public static String toXml(List<? extends ResourcesPo> all, String id) {
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("resources");
		for (ResourcesPo po : all) {
			// E.g. an id of "" or "0" exports every node whose parent is "0"; any other id exports
			// just that node as the single top element.
			boolean top = BeanUtils.isEmpty(id) || ROOT_ID.equals(id) ? ROOT_ID.equals(po.getParentId()) : id.equals(po.getId());
			if (top) {
				addElement(root, po, all);
			}
		}
		return doc.asXML();
	}

	private static void addElement(Element parent, ResourcesPo po, List<? extends ResourcesPo> all) {
		Element el = parent.addElement("resource");
		el.addAttribute("name", po.getName());
		el.addAttribute("alias", po.getAlias());
		el.addAttribute("isFolder", po.getIsFolder());
		el.addAttribute("resourceType", po.getResourceType());
		el.addAttribute("defaultUrl", po.getDefaultUrl());
		el.addAttribute("icon", po.getIcon());
		// Children are found by scanning the full list for each node, so they appear in list
		// order. The six attributes written are the ones importXml reads.
		for (ResourcesPo child : all) {
			if (po.getId().equals(child.getParentId())) {
				addElement(el, child, all);
			}
		}
	}
}
