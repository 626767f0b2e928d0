/*
 * Domain service for dictionary entries, which are grouped under types and may nest under one
 * another. init makes the pair of type and key unique for each entry. Delete helpers remove an
 * entry after its direct children, or all entries of a type. importDict parses an XML tree and
 * walks it recursively. Type nodes create or, when cover is set, update TypePo rows through the
 * Type domain. Entry nodes do the same for DictionaryPo rows under the current type. Each create,
 * update or delete evicts the cached dictionary of the entry's type.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.cat.helper.DictionaryBuilder;
import com.lc.ibps.common.cat.persistence.dao.DictionaryDao;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictXml;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.persistence.model.TypeDictXml;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class Dictionary extends AbstractDomain<String, DictionaryPo> {

	private static final long serialVersionUID = -4441128660588149059L;

	private DictionaryDao dictionaryDao;

	private DictionaryQueryDao dictionaryQueryDao;

	private DictionaryRepository dictionaryRepository;

	private TypeRepository typeRepository;

	private CategoryRepository categoryRepository;

	@Resource
	@Lazy
	private Type typeDomain;

	private DictionaryDao dictionaryDao() {
		if (dictionaryDao == null) {
			dictionaryDao = AppUtil.getBean(DictionaryDao.class);
		}
		return dictionaryDao;
	}

	private DictionaryQueryDao dictionaryQueryDao() {
		if (dictionaryQueryDao == null) {
			dictionaryQueryDao = AppUtil.getBean(DictionaryQueryDao.class);
		}
		return dictionaryQueryDao;
	}

	private DictionaryRepository dictionaryRepository() {
		if (dictionaryRepository == null) {
			dictionaryRepository = AppUtil.getBean(DictionaryRepository.class);
		}
		return dictionaryRepository;
	}

	private TypeRepository typeRepository() {
		if (typeRepository == null) {
			typeRepository = AppUtil.getBean(TypeRepository.class);
		}
		return typeRepository;
	}

	private CategoryRepository categoryRepository() {
		if (categoryRepository == null) {
			categoryRepository = AppUtil.getBean(CategoryRepository.class);
		}
		return categoryRepository;
	}

	@Override
	protected void init() {
		// Uniqueness is checked on the pair of type_id_ and key_, so the same key may appear under
		// different types.
		DefaultColumn typeColumn = new DefaultColumn("typeId", "type_id_", "分类", true);
		DefaultColumn keyColumn = new DefaultColumn("key", "key_", "对照码");
		UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[] { typeColumn, keyColumn });
		this.getDao().uniquePropertyValidator().setValidation(validation);
		// The validator runs its lookups through the dictionary repository.
		this.getDao().uniquePropertyValidator().setRepository(dictionaryRepository());
	}

	@Override
	public Class<DictionaryPo> getPoClass() {
		return DictionaryPo.class;
	}

	@Override
	protected IDao<String, DictionaryPo> getInternalDao() {
		return dictionaryDao();
	}

	@Override
	protected IQueryDao<String, DictionaryPo> getInternalQueryDao() {
		return dictionaryQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Dictionary";
	}

	/**
	 * Each child returned by findChilds is removed with a plain delete, not this cascade, and the
	 * entry itself is deleted last.
	 */
	public void delCascadeById(String id) {
		List<DictionaryPo> childs = dictionaryRepository().findChilds(id);
		for (DictionaryPo dictionary : childs) {
			this.delete(dictionary.getId());
		}
		this.delete(id);
	}

	public void importDict(InputStream inputStream, String pid, boolean cover) throws UnsupportedEncodingException, JAXBException {
		Document doc = Dom4jUtil.loadXml(inputStream);
		Element root = doc.getRootElement();
		// The parsed root element is turned back into an XML string, because JAXB unmarshalling
		// here works from a string.
		String xmlStr = root.asXML();
		TypeDictXml xml = (TypeDictXml) JAXBUtil.unmarshall(xmlStr, TypeDictXml.class);
		if (BeanUtils.isNotEmpty(xml)) {
			createTypeDict(xml, pid, cover);
		}
	}

	private void createTypeDict(TypeDictXml xml, String pid, boolean cover) {
		// A node without a type key creates no type, and its child type nodes are attached
		// directly to the same pid.
		if (StringUtil.isEmpty(xml.getTypeKey())) {
			createSub(xml.getTypeDicts(), pid, cover);
		} else {
			// The lookup sits between setForUpdate and removeForUpdate, so the flag is cleared
			// before any create or update runs.
			typeRepository().setForUpdate();
			// Existing types are matched by the dictionary category key plus the XML type key,
			// whatever pid is.
			TypePo root = typeRepository().getByCategoryKeyAndTypeKey(CategoryConstants.CAT_DIC.key(), xml.getTypeKey());
			typeRepository().removeForUpdate();

			if (BeanUtils.isEmpty(root)) {
				root = new TypePo();
				// The id must be set before setTypeValues, because that method builds the path
				// from root.getId().
				root.setId(UniqueIdUtil.getId());
				setTypeValues(xml, pid, root);
				typeDomain.create(root);
			} else if (cover) {
				setTypeValues(xml, pid, root);
				typeDomain.update(root);
			}
			// An existing type left as it is because cover is false still has its child types and
			// entries imported under its id.
			createSub(xml.getTypeDicts(), root.getId(), cover);
			// Top-level entries get the type id as both their type and their parent id.
			createDict(xml.getDicts(), root.getId(), root.getId(), cover);
		}
	}

	private void createDict(List<DictXml> dicts, String typeId, String pid, boolean cover) {
		if (BeanUtils.isEmpty(dicts)) {
			return;
		}
		for (DictXml xml : dicts) {
			createDict(xml, typeId, pid, cover);
		}

	}

	private void createDict(DictXml xml, String typeId, String pid, boolean cover) {
		dictionaryRepository().setForUpdate();
		// Entries are matched within the type by key. An existing entry is overwritten only when
		// cover is set, but its children are walked either way.
		DictionaryPo dictPo = dictionaryRepository().getByTypeIdKey(typeId, xml.getKey());
		dictionaryRepository().removeForUpdate();

		if (BeanUtils.isEmpty(dictPo)) {
			dictPo = new DictionaryPo();
			dictPo.setId(UniqueIdUtil.getId());
			setDictValues(xml, typeId, pid, dictPo);
			this.create(dictPo);
		} else if (cover) {
			setDictValues(xml, typeId, pid, dictPo);
			this.update(dictPo);
		}

		// Child entries keep the same typeId and take this entry's id as their parent.
		createSubDict(xml.getDicts(), typeId, dictPo.getId(), cover);
	}

	private void setDictValues(DictXml xml, String typeId, String pid, DictionaryPo dictPo) {
		dictPo.setTypeId(typeId);
		dictPo.setKey(xml.getKey());
		dictPo.setName(xml.getName());
		dictPo.setParentId(pid);
		dictPo.setSn(xml.getSn());
	}

	private void createSubDict(List<DictXml> dicts, String typeId, String pid, boolean cover) {
		if (BeanUtils.isEmpty(dicts)) {
			return;
		}
		for (DictXml xml : dicts) {
			createDict(xml, typeId, pid, cover);
		}
	}

	private void setTypeValues(TypeDictXml xml, String pid, TypePo root) {
		root.setCategoryKey(xml.getCategoryKey());
		root.setName(xml.getName());
		root.setTypeKey(xml.getTypeKey());
		root.setStruType(xml.getStruType());
		root.setSn(xml.getSn());
		String ownerId = xml.getOwner();
		// Values that isZeroEmpty accepts are stored as "0". Any other value is treated as an
		// account and replaced by that user's id, and stays as it is if no user matches.
		if (StringValidator.isZeroEmpty(ownerId)) {
			ownerId = "0";
		} else {
			IPartyUserService userService = AppUtil.getBean(IPartyUserService.class);
			User u = userService.getByAccount(ownerId);
			if (BeanUtils.isNotEmpty(u)) {
				ownerId = u.getUserId();
			}
		}
		root.setOwnerId(ownerId);
		// Depth starts at 1 and is recomputed only when a parent is linked below.
		root.setDepth(1);
		// Leaf status counts only child type nodes, so a type that holds entries but no sub-types
		// is still "Y".
		root.setIsLeaf(BeanUtils.isEmpty(xml.getTypeDicts()) ? "Y" : "N");
		TypePo ppo = typeRepository().get(pid);
		// pid may be either a type id or a category id, so both are looked up.
		CategoryPo categoryPo = categoryRepository().get(pid);
		if(BeanUtils.isNotEmpty(ppo)){//有父节点的情况下
			// The new type is linked only when the parent type has the same category key and a
			// different type key. Otherwise parentId and path stay unset and depth stays 1.
			// Example: parent path "c.t1" and id "t2" give path "c.t1.t2" and depth 3.
			if (root.getCategoryKey().equals(ppo.getCategoryKey()) && !root.getTypeKey().equals(ppo.getTypeKey())) {
				root.setParentId(pid);
				root.setPath(StringUtil.build(ppo.getPath(),".",root.getId()));
				root.setDepth(root.getPath().split(StringUtil.build("\\","."), -1).length);
			}
		}else{//无父节点的情况下
			if(BeanUtils.isNotEmpty(categoryPo)){
				root.setParentId(pid);
				// Under a category the path starts at the category id, e.g. "c.t2", which gives
				// depth 2.
				root.setPath(StringUtil.build(categoryPo.getId(),".",root.getId()));
				root.setDepth(root.getPath().split(StringUtil.build("\\","."), -1).length);
			}else{
				// A pid that matches neither a type nor a category aborts the import at this node.
				throw new BaseException(StateEnum.ERROR_SYSTEM_SELECT_PARENT_NODE.getCode(), StateEnum.ERROR_SYSTEM_SELECT_PARENT_NODE.getText());
			}
		}
	}

	private void createSub(List<TypeDictXml> typeDicts, String pid, boolean cover) {
		if (BeanUtils.isEmpty(typeDicts)) {
			return;
		}

		for (TypeDictXml typeDict : typeDicts) {
			createTypeDict(typeDict, pid, cover);
		}
	}

	/**
	 * Every entry of the type found by findByTypeId goes through delCascadeById.
	 */
	public void delByTypeId(String typeId) {
		List<DictionaryVo> list = dictionaryRepository().findByTypeId(typeId);
		for (DictionaryVo dictionaryVo : list) {
			delCascadeById(dictionaryVo.getId());
		}

	}

	/**
	 * 清除该分类的字典缓存
	 */
	@Override
	protected void postCreate(DictionaryPo p) {
		// The cache holds one entry per type, keyed by createPkString(typeId), so any change to a
		// single entry drops that type's whole cached dictionary.
		super.evict(DictionaryBuilder.createPkString(p.getTypeId()));
	}

	@Override
	protected void preUpdate(DictionaryPo p) {
		super.evict(DictionaryBuilder.createPkString(p.getTypeId()));
	}

	@Override
	protected void preDelete(String id) {
		// Only the id is given here, so the row is read first to learn its type. If no row exists,
		// nothing is evicted.
		DictionaryPo p = dictionaryRepository().get(id);
		if (BeanUtils.isNotEmpty(p)) {
			super.evict(DictionaryBuilder.createPkString(p.getTypeId()));
		}
	}

}
