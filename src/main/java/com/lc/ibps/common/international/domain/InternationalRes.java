/*
 * Domain service for translation resource nodes, which form a tree through their parent ids.
 * deleteByCascade deletes only leaf nodes. It first removes the content rows under each node, then
 * deletes all the given nodes in one call and evicts the cached locales.
 */
package com.lc.ibps.common.international.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.international.persistence.dao.InternationalContentDao;
import com.lc.ibps.common.international.persistence.dao.InternationalResDao;
import com.lc.ibps.common.international.persistence.dao.InternationalResQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;
import com.lc.ibps.common.international.repository.InternationalResRepository;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 国际化资源
 *
 */
@Service
public class InternationalRes extends AbstractDomain<String, InternationalResPo> {

	@Resource
	@Lazy
	private InternationalResDao internationalResDao;
	@Resource
	@Lazy
	private InternationalResQueryDao internationalResQueryDao;
	@Resource
	@Lazy
	private InternationalResRepository internationalResRepository;
	
	@Resource
	@Lazy
	private InternationalContentDao internationalContentDao;

	private static final long serialVersionUID = -1156942482933714388L;

	protected void init() {

	}

	@Override
	public Class<InternationalResPo> getPoClass() {
		return InternationalResPo.class;
	}

	@Override
	protected IQueryDao<String, InternationalResPo> getInternalQueryDao() {
		return internationalResQueryDao;
	}

	@Override
	protected IDao<String, InternationalResPo> getInternalDao() {
		return internationalResDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.international";
	}
	
	/**
	 * The child check runs per id against the stored tree, so passing a parent together with its
	 * child still fails, because the child exists when the parent is checked. Content rows of ids
	 * handled before a failing id have already been deleted when the exception is thrown, and no
	 * resource row is deleted until every id passes.
	 */
	public void deleteByCascade(String[] ids) {
		for (int i=0; i<ids.length; i++) {
			String id = ids[i];
			List<InternationalResPo> childs = this.internationalResQueryDao.findByParentId(id);
			if (CollectionUtils.isNotEmpty(childs)) {
				// The node is loaded only so its name can be formatted into the error message.
				InternationalResPo currentRes = this.internationalResQueryDao.get(id);
				throw new BaseException(StateEnum.ERROR_INTERNATIONAL_RESOURCES_EXIST_AT_A_LOWER_LEVEL_CANNOT_DELETE.getCode(), String.format(StateEnum.ERROR_INTERNATIONAL_RESOURCES_EXIST_AT_A_LOWER_LEVEL_CANNOT_DELETE.getText(), currentRes.getName()), currentRes.getName());
			}
			
			// 删除内容
			this.internationalContentDao.deleteByResId(id);
		}
		
		// 删除资源。
		this.deleteByIds(ids);
		
		// Locale data is cached under this key, so it is evicted after the resources change.
		getCache().evict(getInternalCacheName(), "ibps-international-locales");
	}
}
