/*
 * Manages service records. init registers a uniqueness check on the key property, and deletion
 * removes child nodes before the node itself. The import methods turn Swagger descriptions into
 * ServicePo lists through a strategy chosen by name. Each import loads the list, creates entries
 * whose key is not yet stored, and updates stored ones only in cover mode. The DAOs and repository
 * are looked up through AppUtil.getBean on first use and cached in fields.
 */
package com.lc.ibps.common.serv.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.serv.persistence.dao.ServiceDao;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;
import com.lc.ibps.common.serv.strategy.SwaggerStrategyFactory;
import com.lc.ibps.common.serv.vo.SwaggerVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务领域类
 * 
 */
@org.springframework.stereotype.Service
public class Service extends AbstractDomain<String, ServicePo> {
	private static final long serialVersionUID = -8449147041445878322L;
	
	private ServiceDao serviceDao;
	
	private ServiceQueryDao serviceQueryDao;
	
	private ServiceRepository serviceRepository;
	
	public Service(){
	}
	
	private ServiceDao serviceDao() {
		if(serviceDao == null) {
			serviceDao = AppUtil.getBean(ServiceDao.class);
		}
		return serviceDao;
	}
	
	private ServiceQueryDao serviceQueryDao() {
		if(serviceQueryDao == null) {
			serviceQueryDao = AppUtil.getBean(ServiceQueryDao.class);
		}
		return serviceQueryDao;
	}
	
	private ServiceRepository serviceRepository() {
		if(serviceRepository == null) {
			serviceRepository = AppUtil.getBean(ServiceRepository.class);
		}
		return serviceRepository;
	}
	
	@Override
	protected void init() {
		// 验证字段key是否唯一
		DefaultColumn col_key = new DefaultColumn("key",
				"key_", "标识");
		// The key property maps to column key_, and the validator is handed serviceRepository for
		// its lookups, so init triggers the repository lookup.
		UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[] { col_key });
		getDao().uniquePropertyValidator().setValidation(validation);
		getDao().uniquePropertyValidator().setRepository(serviceRepository());
	}
	
	@Override
	public Class<ServicePo> getPoClass() {
		return ServicePo.class;
	}
	
	@Override
	protected IQueryDao<String, ServicePo> getInternalQueryDao() {
		return serviceQueryDao();
	}
	
	@Override
	protected IDao<String, ServicePo> getInternalDao() {
		return serviceDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
	
	/**
	 * 校验导入的服务数据不为空
	 * 
	 * @param services
	 */
	public void save(List<ServicePo> services){
		if(BeanUtils.isEmpty(services)) {
			throw new BaseException(StateEnum.ERROR_SERVICE_DATA_NULL.getCode(), StateEnum.ERROR_SERVICE_DATA_NULL.getText());
		}
	}
	
	/**
	 * 内部删除：级联删除服务节点下的子节点
	 */
	@Override
	protected void deleteInternal(String id)  {
		// Every child returned for the id is deleted before the node itself. A child whose id
		// equals the node's own is skipped, so the node is removed once, by the super call.
		List<ServicePo> childrens = serviceRepository().findChildrens(id, false);
		for (ServicePo children : childrens) {
			if(id.equals(children.getId())) {
				continue;
			}
			delete(children.getId());
		}
		
		super.deleteInternal(id);
	}
	
	/**
	 * 将REST云接口保存为服务
	 * @param swaggerVo
	 * @return
	 */
	public List<ServicePo> loadFromRestCloudSwagger(SwaggerVo swaggerVo) {
		// The strategy name picks the loader, and the restCloud2 and ibps methods below differ
		// only in this name.
		return SwaggerStrategyFactory.get("restCloud").loadFromSwagger(swaggerVo);
	}
	
	public int importFromRestCloudSwagger(SwaggerVo swaggerVo){
		List<ServicePo> servicePos = loadFromRestCloudSwagger(swaggerVo);
		importFromSwagger(swaggerVo.getMode(), servicePos);
		// Returns how many entries were loaded, not how many were written: 5 loaded with 2 already
		// stored, in a mode other than cover, creates 3 and still returns 5.
		return servicePos.size();
	}
	
	/**
	 * 按restCloud2策略加载swagger接口
	 * @param swaggerVo
	 * @return
	 */
	public List<ServicePo> loadFromRestCloud2Swagger(SwaggerVo swaggerVo) {
		return SwaggerStrategyFactory.get("restCloud2").loadFromSwagger(swaggerVo);
	}
	
	public int importFromRestCloud2Swagger(SwaggerVo swaggerVo){
		List<ServicePo> servicePos = loadFromRestCloud2Swagger(swaggerVo);
		importFromSwagger(swaggerVo.getMode(), servicePos);
		return servicePos.size();
	}
	
	/**
	 * 将ibps接口保存为服务
	 * @param swaggerVo
	 * @return
	 */
	public List<ServicePo> loadFromSwagger(SwaggerVo swaggerVo) {
		return SwaggerStrategyFactory.get("ibps").loadFromSwagger(swaggerVo);
	}
	
	public int importFromSwagger(SwaggerVo swaggerVo){
		List<ServicePo> servicePos = loadFromSwagger(swaggerVo);
		importFromSwagger(swaggerVo.getMode(), servicePos);
		return servicePos.size();
	}
	
	/**
	 * 将swagger接口保存为服务的实现
	 * @param mode 模式：cover时覆盖已存在的服务
	 * @param servicePos
	 */
	private void importFromSwagger(String mode, List<ServicePo> servicePos) {
		// An empty list leaves the store untouched.
		if(BeanUtils.isNotEmpty(servicePos)){
			List<ServicePo> createServicePos = new ArrayList<ServicePo>();
			List<ServicePo> updateServicePos = new ArrayList<ServicePo>();
			for (ServicePo servicePo : servicePos) {
				String key = servicePo.getKey();
				// Matching is by key alone. A stored match lends its id to the incoming po, so a
				// later update targets the stored row.
				ServicePo existingServicePo = serviceRepository().getByKey(key);
				if(BeanUtils.isNotEmpty(existingServicePo)){
					servicePo.setId(existingServicePo.getId());
					updateServicePos.add(servicePo);
				}else{
					createServicePos.add(servicePo);
				}
			}
			
			if(BeanUtils.isNotEmpty(createServicePos)){
				// New keys are created whatever the mode is.
				createBatch(createServicePos);
			}
			
			// Only the exact string cover updates stored entries; any other mode, null included,
			// leaves them as they are.
			if("cover".equals(mode) && BeanUtils.isNotEmpty(updateServicePos)){
				updateBatch(updateServicePos);
			}
		}
	}
}
