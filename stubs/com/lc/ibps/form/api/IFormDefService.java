// Stand-in for the form service's IFormDefService (an outside platform service); see impl/FormDefServiceImpl.
package com.lc.ibps.form.api;

import com.lc.ibps.cloud.entity.APIResult;

/**
 * 表单定义服务
 */
public interface IFormDefService {

	/**
	 * 流水号别名是否被表单的自动编号字段使用
	 */
	APIResult<Boolean> aliasIsUseByAutoNumber(String alias);
}
