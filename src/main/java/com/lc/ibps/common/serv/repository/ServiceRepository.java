/*
 * Service repository over ServicePo records, adding lookup by key and of a parent's direct
 * children.
 */
package com.lc.ibps.common.serv.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

public interface ServiceRepository extends IRepository<String, ServicePo, Service> {

	ServicePo getByKey(String key);

	/**
	 * 直接子服务；includeSelf 时含该服务本身。
	 */
	List<ServicePo> findChildrens(String parentId, boolean includeSelf);
}
