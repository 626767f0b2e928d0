/*
 * Domain service for translated text entries keyed by a dotted code. saveMultiple checks the code
 * and its detail list, then buildInternationalRes makes sure each level of the code exists as a
 * resource node, creating missing ones through InternationalRes. After that it writes one content
 * row per language under the last node and evicts the cached locales. The DAO and repository
 * fields start out null and are filled from the application context the first time their accessor
 * is called.
 */
package com.lc.ibps.common.international.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.international.persistence.dao.InternationalContentDao;
import com.lc.ibps.common.international.persistence.dao.InternationalContentQueryDao;
import com.lc.ibps.common.international.persistence.dao.InternationalResQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;
import com.lc.ibps.common.international.repository.InternationalContentRepository;
import com.lc.ibps.common.international.repository.InternationalResRepository;
import com.lc.ibps.common.vo.AddInternationalContentDetailVo;
import com.lc.ibps.common.vo.AddInternationalContentVo;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 国际化内容
 *
 */
@Service
public class InternationalContent extends AbstractDomain<String, InternationalContentPo> {
	
	private static final long serialVersionUID = 1569486847062972262L;
	
	/**
	 * These fields stay null until their accessors run, so code in this class should call the
	 * accessors rather than read the fields.
	 */
	private InternationalContentDao internationalContentDao;
	private InternationalContentQueryDao internationalContentQueryDao;
	private InternationalContentRepository internationalContentRepository;
	private InternationalResQueryDao internationalResQueryDao;
	private InternationalResRepository internationalResRepository;
	
	@Resource
	@Lazy
	private InternationalRes internationalRes;

	protected void init() {
	}

	protected InternationalContentDao internationalContentDao() {
		if (internationalContentDao == null) {
			internationalContentDao = AppUtil.getBean(InternationalContentDao.class);
		}
		return internationalContentDao;
	}

	protected InternationalContentQueryDao internationalContentQueryDao() {
		if (internationalContentQueryDao == null) {
			internationalContentQueryDao = AppUtil.getBean(InternationalContentQueryDao.class);
		}
		return internationalContentQueryDao;
	}

	protected InternationalContentRepository internationalContentRepository() {
		if (internationalContentRepository == null) {
			internationalContentRepository = AppUtil.getBean(InternationalContentRepository.class);
		}
		return internationalContentRepository;
	}

	protected InternationalResQueryDao internationalResQueryDao() {
		if (internationalResQueryDao == null) {
			internationalResQueryDao = AppUtil.getBean(InternationalResQueryDao.class);
		}
		return internationalResQueryDao;
	}
	
	protected InternationalResRepository internationalResRepository() {
		if (internationalResRepository == null) {
			internationalResRepository = AppUtil.getBean(InternationalResRepository.class);
		}
		return internationalResRepository;
	}
	
	@Override
	public Class<InternationalContentPo> getPoClass() {
		return InternationalContentPo.class;
	}
	
	@Override
	protected IQueryDao<String, InternationalContentPo> getInternalQueryDao() {
		return internationalContentQueryDao();
	}

	@Override
	protected IDao<String, InternationalContentPo> getInternalDao() {
		return internationalContentDao();
	}

	/**
	 * InternationalLang and InternationalRes return the same cache name.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.international";
	}
	
	/**
	 * Walks the code segments from root to leaf and returns the id of the last node. For example,
	 * "sys.menu.title" looks up the codes "sys", "sys.menu" and "sys.menu.title" in turn. A
	 * missing node is created with the previous node's id as its parent ("0" at the top), depth
	 * i+1, and a path made of the parent's path, a dot and the new id.
	 */
	private String buildInternationalRes(String[] codeArray) {
		String lastResId = "0";
		String leftPath = "";
		String leftCode = "";
		for (int i=0; i<codeArray.length; i++) {
			String resName = codeArray[i];
			// leftPath is blank only before the first node is resolved, so only the first segment
			// is used on its own as a code.
			String resCode = StringUtils.isBlank(leftPath)?resName:StringUtil.build(leftCode,".",resName);
			InternationalResPo resPo = internationalResQueryDao().getByCode(resCode);
			if (resPo==null) {
				String newResId = this.getIdGenerator().getId();
				resPo = new InternationalResPo();
				resPo.setId(newResId);
				resPo.setName(resName);
				resPo.setParentId(lastResId);
				resPo.setDepth(new Long(i+1L));
				resPo.setCode(resCode);
				resPo.setPath(StringUtils.isBlank(leftPath)?newResId:StringUtil.build(leftPath,".",newResId));
				internationalRes.save(resPo);
			}
			// The code, path and id come from the stored or new record, and the next level builds
			// on them.
			leftCode = resPo.getCode();
			leftPath = resPo.getPath();
			lastResId = resPo.getId();
		}
		return lastResId;
	}
	
	public void saveMultiple(AddInternationalContentVo contentVo) {
		// 验证
		
		String code = contentVo.getCode();
		if (StringUtils.isBlank(code)) {
			throw new BaseException(StateEnum.ERROR_INTERNATIONAL_CODE_EMPTY.getCode(), StateEnum.ERROR_INTERNATIONAL_CODE_EMPTY.getText());
		}
		List<AddInternationalContentDetailVo> contents = contentVo.getContents();
		if (CollectionUtils.isEmpty(contents)) {
			throw new BaseException(StateEnum.ERROR_INTERNATIONAL_CONTENTS_DETAILS_NOT_EMPTY.getCode(), StateEnum.ERROR_INTERNATIONAL_CONTENTS_DETAILS_NOT_EMPTY.getText());
		}
		// The dot is escaped because split takes a regex. Trailing empty strings are dropped, so
		// "..." gives an empty array and is rejected.
		String[] codeArray = code.split("\\.");
		if (ArrayUtils.isEmpty(codeArray)) {
			throw new BaseException(StateEnum.ERROR_INTERNATIONAL_CONTENT_CODE_FORMAT_IS_INCORRECT.getCode(), StateEnum.ERROR_INTERNATIONAL_CONTENT_CODE_FORMAT_IS_INCORRECT.getText());
		}
		// Only the last segment is checked for blankness. "a. " fails here, and its name would
		// otherwise be " ".
		String name = codeArray[codeArray.length-1];
		if (StringUtils.isBlank(name)) {
			throw new BaseException(StateEnum.ERROR_INTERNATIONAL_CONTENT_CODE_FORMAT_IS_INCORRECT.getCode(), StateEnum.ERROR_INTERNATIONAL_CONTENT_CODE_FORMAT_IS_INCORRECT.getText());
		}
		
		// The resource chain is resolved before any content row is built, so every row gets the
		// leaf id.
		String resId = buildInternationalRes(codeArray);
		
		int contentSize = contents.size();
		for (int i=0; i<contentSize; i++) {
			AddInternationalContentDetailVo content = contents.get(i);
			
			InternationalContentPo contentPo = new InternationalContentPo();
			contentPo.setResId(resId);
			contentPo.setName(name);
			contentPo.setCode(code);
			contentPo.setLang(content.getLang());
			contentPo.setContent(content.getContent());
			
			// When a row matching this object already exists, its id is reused, so save targets
			// that row instead of a new one.
			InternationalContentPo contentDbPo = internationalContentQueryDao().getByPo(contentPo);
			if (contentDbPo!=null) {
				contentPo.setId(contentDbPo.getId());
			}
			
			save(contentPo);
		}
		
		// 清除locales的缓存。
		getCache().evict(getCacheName(), "ibps-international-locales");
	}
}
