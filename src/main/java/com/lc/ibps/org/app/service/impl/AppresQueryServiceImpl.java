/*
 * Read-only lookups of application resources that turn AppresRepository results into strings for
 * callers. Single records and lists become text through toString, toJsonString or JacksonUtil. An
 * empty result comes back as null rather than an empty string, so callers must check for null.
 * findByIds and loadXml return the repository result as it is.
 */
package com.lc.ibps.org.app.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.app.service.AppresQueryService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 描述：应用资源 服务接口实现类
 */
@Service("appresQueryService")
public class AppresQueryServiceImpl implements AppresQueryService {
	/**
	 * Injected lazily, so the repository proxy is resolved on first use rather than when this bean
	 * is built.
	 */
	@Resource
	@Lazy
	private AppresRepository appresRepository;
	
	@Override
	public String get(String id) {
		AppresPo po = appresRepository.get(id);
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		return po.toString();
	}

	@Override
	public String query(QueryFilter queryFilter) {
		List<AppresPo> appresPos = appresRepository.query(queryFilter);
		if (BeanUtils.isEmpty(appresPos)) {
			return null;
		}
		return appresPos.toString();
	}

	@Override
	public String findAll() {
		List<AppresPo> appresPos = appresRepository.findAll();
		if (BeanUtils.isEmpty(appresPos)) {
			return null;
		}
		return appresPos.toString();
	}

	/**
	 * Unlike get, which uses toString, this record is serialized with toJsonString.
	 */
	@Override
	public String getParentResourcesByParentId(String systemId, String parentId) {
		AppresPo po = appresRepository.getParentResourcesByParentId(systemId,parentId);
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		return po.toJsonString();
	}

	@Override
	public List<AppresPo> findByIds(List<String> ids) {
		return appresRepository.findByIds(ids);
	}
	@Override
	public String loadXml(String systemId, String id) throws Exception {
		return appresRepository.loadXml(systemId, id);
	}

	/**
	 * A null or empty list gives null, not an empty JSON array.
	 */
	@Override
	public String findBySystemIdAndParentId(String systemId, String parentId) {
		List<AppresPo> list = appresRepository.findBySystemIdAndParentId(systemId, parentId);
		return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
	}

}
