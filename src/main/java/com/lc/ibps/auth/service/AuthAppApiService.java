package com.lc.ibps.auth.service;

/**
 * 接口的维护与从 Swagger 导入。
 */
public interface AuthAppApiService {

	void save(String jsonData);

	/**
	 * Deletes every API record whose id appears in ids.
	 */
	void deleteByIds(String[] ids);

	/**
	 * 从 Swagger JSON 地址导入应用的接口，mode 为覆盖或追加（ApiImportType）。
	 */
	void importApi(String url, String mode);
}
