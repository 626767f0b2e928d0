/*
 * Domain service for categories, with its own cache name and type. A bulk delete removes every
 * type belonging to a category through the Type domain before removing the category itself. Save
 * rejects a category key or serial number that another row already uses, and only then persists.
 * DAOs and repositories are fetched from the application context on first use, while the Type
 * domain is injected lazily.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class Category extends AbstractDomain<String, CategoryPo> {

	private static final long serialVersionUID = 8643895024912485442L;

	private CategoryDao categoryDao;

	private CategoryQueryDao categoryQueryDao;

	private CategoryRepository categoryRepository;

	private TypeRepository typeRepository;

	@Resource
	@Lazy
	private Type typeDomain;

	private CategoryDao categoryDao() {
		if (categoryDao == null) {
			categoryDao = AppUtil.getBean(CategoryDao.class);
		}
		return categoryDao;
	}

	private CategoryQueryDao categoryQueryDao() {
		if (categoryQueryDao == null) {
			categoryQueryDao = AppUtil.getBean(CategoryQueryDao.class);
		}
		return categoryQueryDao;
	}

	private CategoryRepository categoryRepository(){
		if(categoryRepository == null){
			categoryRepository = AppUtil.getBean(CategoryRepository.class);
		}
		return categoryRepository;
	}
	private TypeRepository typeRepository(){
		if(typeRepository == null){
			typeRepository = AppUtil.getBean(TypeRepository.class);
		}
		return typeRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	public Class<CategoryPo> getPoClass() {
		return CategoryPo.class;
	}

	@Override
	protected IDao<String, CategoryPo> getInternalDao() {
		return categoryDao();
	}

	@Override
	protected IQueryDao<String, CategoryPo> getInternalQueryDao() {
		return categoryQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Category";
	}

	/**
	 * Ids are handled one at a time, and each one passes through its own cascade before the next
	 * id is read.
	 */
	public void delCascadeByIds(String[] aryIds) {
		for (String id : aryIds) {
			CategoryPo category = categoryQueryDao().get(id);
			// Ids with no stored row, and categories whose flag equals FLAG_Y, are skipped without
			// error, so their types stay untouched.
			if (BeanUtils.isEmpty(category) || category.getFlag() == CategoryPo.FLAG_Y) {
				continue;
			}
			// Types are linked to a category by its category key rather than its id. Each of them
			// is removed with its own cascade before the category row is deleted.
			List<TypePo> typeList = typeRepository().findByCategoryKey(category.getCategoryKey());
			for (TypePo type : typeList) {
				typeDomain.delCascadeById(type.getId());
			}

			this.delete(id);
		}
	}

	@Override
	public void save(CategoryPo categoryPo) {
		// 验证是否分类Key在系统中存在
		CategoryPo cat = categoryRepository().getByCateKey(categoryPo.getCategoryKey());
		// A row found with the same key counts as a conflict only if it has a different id, so
		// re-saving a category under its own key passes.
		if (BeanUtils.isNotEmpty(cat) && !cat.getId().equals(categoryPo.getId())) {
			throw new BaseException(
					StateEnum.ERROR_CAT_ALREADY_EXISTS.getCode(),
					String.format(StateEnum.ERROR_CAT_ALREADY_EXISTS.getText(), cat.getCategoryKey()),
					cat.getCategoryKey());
		}

		// The current id is passed along with the serial number, so the repository can judge the
		// number against the other rows.
		Boolean snExist = categoryRepository().isSnExist(categoryPo.getId(), categoryPo.getSn());
		if (snExist) {
			throw new BaseException(
					StateEnum.ERROR_CAT_SERIALNUM_ALREADY_EXISTS.getCode(),
					String.format(StateEnum.ERROR_CAT_SERIALNUM_ALREADY_EXISTS.getText(), categoryPo.getSn()),
					categoryPo.getSn());
		}

		// Both checks run before any write, so a rejected save leaves nothing persisted.
		super.save(categoryPo);
	}

}
