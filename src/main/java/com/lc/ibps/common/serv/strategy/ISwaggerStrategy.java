/*
 * Contract for a strategy, known by its name, that reads Swagger input described by a SwaggerVo
 * and returns ServicePo records.
 */
package com.lc.ibps.common.serv.strategy;

import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.vo.SwaggerVo;

import java.util.List;

public interface ISwaggerStrategy {
	
	String getName();
	
	/**
	 * 读取swagger数据
	 *
	 * @param swaggerVo
	 * @return
	 */
	List<ServicePo> loadFromSwagger(final SwaggerVo swaggerVo);
}
