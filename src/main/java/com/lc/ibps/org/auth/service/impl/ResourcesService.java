/*
 * Write operations on resources. The caller's JSON or XML is turned into ResourcesPo objects,
 * checked against ResourcesRepository where needed, and handed to the Resources domain bean, which
 * saves, deletes, sorts, moves and imports. The repository serves only reads and duplicate checks,
 * while the domain bean carries out every change.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IResourcesService;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 资源授权实体操作接口实现类。
 * 
 */
@Service
public class ResourcesService implements IResourcesService {

    @Resource
    @Lazy
    private ResourcesRepository resourcesRepository;
    @Resource
    @Lazy
    private Resources resources;

    @Override
    public void save(String jsonData) {
        ResourcesPo po = getResource(jsonData);
		// The alias check runs before the serial-number check, so a record clashing on both
		// reports the alias message. Either clash throws before anything is written.
		if (resourcesRepository.isAliasExists(po)) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.common.provider.ResourcesProvider.save.alias"));
		}
		
		if (resourcesRepository.isSnExists(po)) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.common.provider.ResourcesProvider.save.sn"));
		}
		resources.save(po);
    }

    /**
     * 批量删除记录信息
     * 
     * @param ids
     * @param cascade
     *            是否级联更新
     */
    @Override
    public void deleteByIds(String[] ids, boolean cascade) {
        resources.deleteByIds(ids, cascade);
    }

    /**
     * 保存排序
     * 
     * @param ids
     */
    @Override
    public void saveSort(String[] ids) {
        resources.saveSort(ids);
    }

    /**
     * 移动资源
     * 
     * @param id :当前移动的id
     * @param systemId :移动到的目的系统id
     * @param destinationId ：移到目的目录id
     */
    @Override
    public void move(String id, String systemId, String destinationId) {
        // The record is loaded first so that its new system id can be set before the domain move
        // places it under destinationId.
        ResourcesPo resourcesPo = resourcesRepository.get(id);
        resourcesPo.setSystemId(systemId);
        resources.move(destinationId, resourcesPo);
    }

    /**
     * 导入资源xml文件
     * 
     * @param xmlData 要导入的资源文件内容
     * @param systemId 要保存的系统id
     * @param id 资源上级层次结构上的id
     * @param cover 如果检测到警告，是否仍要保存
     */
    @Override
    public void importRes(String xmlData, String systemId, String id, boolean cover) throws UnsupportedEncodingException, JAXBException {
        resources.importRes(xmlData, systemId, id, cover);
    }

    private ResourcesPo getResource(String json) {
        return ResourcesPo.fromJsonString(json);
    }

    @Override
    public void updateNode(String subSysId) {
        List<ResourcesPo> resList = resourcesRepository.findNullTypeBySystemId(subSysId);
        // Each listed record gets its type from its folder flag: "Y" becomes "dir", and any other
        // value, including null, becomes "menu". Each record is then updated on its own, so an
        // empty list changes nothing.
        for (ResourcesPo po : resList) {
            if ("Y".equals(po.getIsFolder()))
                po.setResourceType("dir");
            else
                po.setResourceType("menu");

            resources.update(po);
        }
    }
}
