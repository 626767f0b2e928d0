/*
 * Write side for application resources. The class-level @Transactional runs each public call in a
 * Spring transaction, and each call is passed on to the Appres domain bean. AppresRepository is
 * used only to load records first. move loads the record, overwrites its systemId and hands it to
 * the domain with the target id. updateNode fills in the resource type of the records that
 * findNullType returns.
 */
package com.lc.ibps.org.app.service.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.app.service.AppresService;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：应用资源 服务类接口实现
 */
@Service
@Transactional
public class AppresServiceImpl implements AppresService {
	@Resource
	@Lazy
	private AppresRepository appresRepository;
	
	@Resource
	@Lazy
	private Appres appres;

	
	@Override
	public void deleteByIds(String[] aryIds) {
		appres.deleteByIds(aryIds);
	}
	
	@Override
	public void importRes(String xmlData, String systemId, String parentId, boolean rewrite) throws UnsupportedEncodingException, JAXBException {
		appres.importRes(xmlData, systemId, parentId, rewrite);
	}

	@Override
	public void saveSort(String[] aryIds) {
		appres.saveSort(aryIds);
	}

	@Override
	public void move(String id, String systemId, String targetId) {
		// The record is read again from the repository, so the domain gets the stored values with
		// only systemId replaced.
		AppresPo appresPo = appresRepository.get(id);
		appresPo.setSystemId(systemId);
		appres.move(targetId, appresPo);	
	}


	@Override
	public void deleteById(String id, boolean deletedNode) {
		appres.deleteById(id, deletedNode);
	}
	
	/*
	 * 将json信息转换成po对象，如有主键则设置PK 
	 */
	private AppresPo getPo(String busData, String key) {
		// Empty input gives null; a non-empty key replaces any id parsed from the JSON.
		if (BeanUtils.isEmpty(busData))
			return null;
		AppresPo po = AppresPo.fromJsonString(busData);
		if (StringUtil.isNotEmpty(key)) {
			po.setId(key);
		}
		return po;
	}


	@Override
	public void updateNode() {
		List<AppresPo> resList = appresRepository.findNullType();
		for (final AppresPo po : resList) {
			// Only the exact string "Y" marks a folder; "N", null or any other value is saved as
			// "menu".
			if("Y".equals(po.getIsFolder())){
				po.setResourceType("dir");
			} else {
				po.setResourceType("menu");
			}
			appres.update(po);
		}
		
	}


	
}
