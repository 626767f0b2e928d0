/*
 * Manages category type records, which form a tree through a parent id, a dot-separated path
 * ending in the type's own id, a depth and an isLeaf flag of "Y" or "N". Data access for the
 * inherited create, update, get and delete goes through DAOs and repositories that are looked up
 * lazily. The public methods renumber siblings, delete a type together with everything under its
 * path, import a type tree from XML by creating or updating each node, and save a type from a view
 * object. Adding or removing children keeps the parent's leaf flag in step, and evicting a type
 * also evicts the dictionary cache entry built from the same key.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.helper.DictionaryBuilder;
import com.lc.ibps.common.cat.persistence.dao.TypeDao;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.entity.TypeXml;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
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

/**
 * <pre>
 *
 * 描述：类型管理
 * </pre>
 *
 */
@Service
public class Type extends AbstractDomain<String, TypePo> {
	private static final long serialVersionUID = 4920643389123593591L;
	private TypeDao typeDao;
	private TypeQueryDao typeQueryDao;
	private CategoryRepository categoryRepository;
	private TypeRepository typeRepository;
	@Resource
	@Lazy
	private Dictionary dictionary;

	/**
	 * Each of the four accessors fetches its bean from the application context on first call and
	 * keeps it in the field, so later calls skip the lookup.
	 */
	private TypeDao typeDao() {
		if (typeDao == null) {
			this.typeDao = AppUtil.getBean(TypeDao.class);
		}
		return typeDao;
	}

	private TypeQueryDao typeQueryDao() {
		if (typeQueryDao == null) {
			this.typeQueryDao = AppUtil.getBean(TypeQueryDao.class);
		}
		return typeQueryDao;
	}
	private CategoryRepository categoryRepository() {
		if (categoryRepository == null) {
			this.categoryRepository = AppUtil.getBean(CategoryRepository.class);
		}
		return categoryRepository;
	}
	private TypeRepository typeRepository() {
		if (typeRepository == null) {
			this.typeRepository = AppUtil.getBean(TypeRepository.class);
		}
		return typeRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	public Class<TypePo> getPoClass() {
		return TypePo.class;
	}

	@Override
	protected IDao<String, TypePo> getInternalDao() {
		return typeDao();
	}

	@Override
	protected IQueryDao<String, TypePo> getInternalQueryDao() {
		return typeQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	/**
	 * 排序保存
	 * @param typeIds
	 */
	public void sortSave(String[] typeIds){
		// The sequence number is the 1-based position in the array, so ["a","b"] gives a sn 1 and
		// b sn 2. Each id gets its own "updateSn" update, and an empty array changes nothing.
		for (int i = 0; i < typeIds.length; i++) {
			String typeId = typeIds[i];
			int sn=i+1;
			update("updateSn", typeId, b().a("id", typeId).a("sn", sn).p());
		}
	}

	/**
	 * 级联删除类型。
	 * @param id
	 */
	public void delCascadeById(String id) {
		// A missing type ends the call silently, with nothing deleted.
		TypePo type = typeRepository().get(id);
		if(BeanUtils.isEmpty(type)){
			return;
		}
		// 如果是数据字典，需要删除该类型下所有的字典数据。
		boolean isDict = CategoryConstants.CAT_DIC.key().equals(type.getCategoryKey());
		String path = type.getPath();
		String parentId = type.getParentId();
		path = StringUtil.isEmpty(path) ? null : path;
		// The path plus a trailing % forms a prefix pattern, so the list holds the type and its
		// descendants. The loop therefore deletes the type itself as well, and no separate delete
		// is needed.
		List<TypePo> typeList = typeRepository().getByPath(StringUtil.build(path, "%"));
		for (TypePo typeTemp : typeList) {
			// 删除字典项
			if(isDict){
				dictionary.delByTypeId(typeTemp.getId());
			}
			// 删除类型
			delete(typeTemp.getId());
		}
		// Once no type in the same category still has this parent, the parent is reloaded between
		// setForUpdate and removeForUpdate and marked as a leaf. A parent that does not exist,
		// such as a category root, is skipped.
		List<TypePo> poList = typeRepository().findByCategoryKeyPid(type.getCategoryKey(),parentId);
		if(BeanUtils.isEmpty(poList)){
			typeRepository().setForUpdate();
			TypePo parentType = typeRepository().get(parentId);
			typeRepository().removeForUpdate();
			if(BeanUtils.isNotEmpty(parentType)) {
				parentType.setIsLeaf("Y");
				update(parentType);
			}
		}
	}

	/**
	 * 导入XML
	 */
	public void importXml(InputStream inputStream,String typeId,String userId) throws UnsupportedEncodingException, JAXBException {
		// 获取根节点
		Document doc = Dom4jUtil.loadXml(inputStream);
		Element root = doc.getRootElement();
		checkXMLFormat(root);
		// The root element is written back to a string so JAXB can unmarshal it into the TypeXml
		// model.
		String xmlStr = root.asXML();
		TypeXml typeXml = (TypeXml) JAXBUtil.unmarshall(xmlStr, TypeXml.class);
		dealTypeByXml(typeXml, typeId,userId);
	}
	/**
	 * xml格式是否正确
	 * @param root
	 */
	private void checkXMLFormat(Element root) {

	}

	/**
	 * 将导入的类型模型写入数据库：按分类key和类型key查找已有类型，存在则更新，不存在则新增。
	 * @param typeXml
	 */
	private void dealTypeByXml(TypeXml typeXml,String typeId,String userId) {
		if (BeanUtils.isEmpty(typeXml)) {
			return;
		}
		// The target id may name a type or a category. When no type has that id, it is read as a
		// category, and new types hang directly under it with a path starting at that id.
		TypePo type = typeRepository().get(typeId);
		String categoryKey = null;
		boolean isRoot=true;
		if (BeanUtils.isEmpty(type)) {
			CategoryPo category = categoryRepository().get(typeId);
			categoryKey = category.getCategoryKey();
		} else {
			categoryKey = type.getCategoryKey();
			isRoot=false;
		}
		// 是否需要生成类型对象
		Short isCate = typeXml.getIsCate();
		String path=typeId;
		if(!isRoot){
			path = type.getPath();
		}
		// This sequence base is read under the target id and only used if the XML root itself
		// becomes a type.
		int maxSm=typeRepository().getMaxSn(typeId);
		String parentId = typeId;
		// When isCate is null or 0, the XML root is turned into a type under the target, and its
		// children go under that new or existing type. Any other value attaches the children
		// straight to the target.
		if (BeanUtils.isEmpty(isCate) || isCate.shortValue() == 0) {// 不需要进行分类时
			TypePo rootType = typeRepository().getByCategoryKeyAndTypeKey(categoryKey, typeXml.getTypeKey());
			// Matching is by category key plus type key. An existing match gets only its name,
			// structure type and owner updated (a blank owner becomes "0"), and keeps its parent,
			// path and sn.
			if(BeanUtils.isEmpty(rootType)){
				rootType = buildType(typeXml,parentId, path, categoryKey, userId,maxSm);
				create(rootType);
			}else{
				rootType.setName(typeXml.getName());
				rootType.setStruType(typeXml.getStruType());
				rootType.setOwnerId(StringUtil.isBlank(typeXml.getOwnerId())? "0": typeXml.getOwnerId());
				update(rootType);
			}
			parentId=rootType.getId();
			path = rootType.getPath();
		}
		dealImpSubType(typeXml.getTypes(), parentId, path,categoryKey,userId);
	}
	/**
	 * 导入处理子类型。
	 * @param types
	 * @param parentId
	 * @param parentPath
	 */
	private void dealImpSubType(List<TypeXml> types,String parentId,String parentPath,String categoryKey,String userId){
		if(BeanUtils.isEmpty(types)) return;
		for(TypeXml typeXml:types){
			TypePo type=typeRepository().getByCategoryKeyAndTypeKey(categoryKey, typeXml.getTypeKey());
			// The highest sn under the parent is read again for every child, so new siblings
			// created in this loop get increasing numbers.
			int maxSm=typeRepository().getMaxSn(parentId);
			if(BeanUtils.isEmpty(type)){
				type=buildType(typeXml, parentId,parentPath,categoryKey,userId,maxSm);
				create(type);
			}else{
				type.setName(typeXml.getName());
				type.setStruType(typeXml.getStruType());
				type.setOwnerId(StringUtil.isBlank(typeXml.getOwnerId())? "0": typeXml.getOwnerId());
				update(type);
			}
			// The recursion uses the resolved type's id and path, so children of an existing type
			// go under it wherever it already sits in the tree.
			dealImpSubType(typeXml.getTypes(),type.getId(),type.getPath(),categoryKey,userId);
		}
	}

	/**
	 * 根据模型对象创建类型对象
	 * @param typeXml
	 * @return
	 */
	private TypePo buildType(TypeXml typeXml, String parentId,String path,String categoryKey,String userId,int maxSn){
		TypePo type=new TypePo();
		String id=UniqueIdUtil.getId();
		type.setId(id);
		type.setName(typeXml.getName());
		type.setStruType(typeXml.getStruType());
		type.setTypeKey(typeXml.getTypeKey());
		type.setCategoryKey(categoryKey);
		// The path is the parent path plus "." plus the new id. For example, path "c1" and id "t9"
		// give "c1.t9", and the depth line below counts 2 segments.
		type.setPath(StringUtil.build(path,".",id) );
		type.setParentId(parentId);
		type.setOwnerId(StringUtil.isBlank(typeXml.getOwnerId())? "0": typeXml.getOwnerId());
		type.setCreateBy(userId);
		// The pattern escapes the dot for the regex, and the -1 limit keeps empty trailing
		// segments in the count.
		type.setDepth(type.getPath().split(StringUtil.build("\\","."), -1).length);
		type.setSn(maxSn+1);
		if(BeanUtils.isNotEmpty(typeXml.getTypes())){
			type.setIsLeaf("N");
		}else{
			type.setIsLeaf("Y");
		}
		return type;
	}
	/**
	 * 保存类型信息
	 * @param typeVo
	 * @return
	 */
	public String saveType(TypeVo typeVo) {
		String resultMsg = null;
		String id = typeVo.getId();

		// A missing structure type defaults to "1".
		if (BeanUtils.isEmpty(typeVo.getStruType())) {
			typeVo.setStruType("1");
		}
		if (StringUtil.isEmpty(id)) {
			typeVo.setId(UniqueIdUtil.getId());
			// Under a non-empty parent, the parent is reloaded and switched to non-leaf if it was
			// "Y". Depth is the segment count of the view's path, so "a.b.c" gives 3.
			if(!typeVo.getParentId().isEmpty()){
				typeRepository().setForUpdate();
				TypePo parentType = typeRepository().get(typeVo.getParentId());
				typeRepository().removeForUpdate();
				//设置父类为非叶子节点
				if(BeanUtils.isNotEmpty(parentType) && parentType.getIsLeaf().equals("Y")){
					parentType.setIsLeaf("N");
					update(parentType);
				}
				int depth =  typeVo.getPath().split("\\.").length;//得到深度
				typeVo.setDepth(depth);
			}
			TypePo po = typeRepository().initFromTypeVo(typeVo);
			create(po);
			resultMsg = I18nUtil.getMessage("com.lc.ibps.common.cat.domain.Type.saveType.save");
		} else {
			// An update copies only the name, type key, structure type and sn; the parent, path
			// and depth stay as stored.
			typeRepository().setForUpdate();
			TypePo po = typeRepository().get(id);
			typeRepository().removeForUpdate();
			po.setName(typeVo.getName());
			po.setTypeKey(typeVo.getTypeKey());
			po.setStruType(typeVo.getStruType());
			po.setSn(typeVo.getSn());
			update(po);
			resultMsg = I18nUtil.getMessage("com.lc.ibps.common.cat.domain.Type.saveType.update");

		}
		return resultMsg;
	}

	@Override
	public void evict(String pk) {
		super.evict(pk);

		// The dictionary entry keyed by DictionaryBuilder.createPkString(pk) is evicted with the
		// type's own cache entry.
		dictionary.evict(DictionaryBuilder.createPkString(pk));
	}
}
