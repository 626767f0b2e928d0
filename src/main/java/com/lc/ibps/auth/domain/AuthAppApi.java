/*
 * Imports a service's Swagger-style JSON API description into the auth store and copies
 * resource-based API grants onto a role. importApi fetches the document over HTTP. In cover mode
 * it first deletes the app's stored APIs and the app record. It then creates the app if it is
 * absent, builds one API record for each path and HTTP-method pair not yet stored, batch-creates
 * them, and finally asks AuthApiGrant to delete grant rows without links. resSynToRole reads
 * resource grants and role grants, then creates role grants for the API keys the role lacks. DAOs
 * and repositories are fetched from the application context on first use and cached in fields,
 * while sibling domain services, including this class's own bean, are injected lazily.
 */
package com.lc.ibps.auth.domain;

import cn.hutool.core.text.StrSpliter;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.constants.ApiImportType;
import com.lc.ibps.auth.constants.ApiScope;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthAppApiDao;
import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.http.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：AUTH应用对应的接口 领域对象
 * </pre>
 */
@Service
public class AuthAppApi extends AbstractDomain<String, AuthAppApiPo> {
	private static final Logger LOGGER = LoggerFactory.getLogger(AuthAppApi.class);
	private static final long serialVersionUID = 1182553632865881324L;
	private AuthAppApiDao authAppApiDao;
	private AuthAppApiQueryDao authAppApiQueryDao;
	private AuthApiGrantRepository authApiGrantRepository;
	private AuthAppRepository authAppRepository;
	private AuthAppApiRepository authAppApiRepository;
	/**
	 * Self-reference to this service's Spring bean; importApi calls createBatch through it instead
	 * of through this instance.
	 */
	@Resource
	@Lazy
	private AuthAppApi authAppApi;
	@Resource
	@Lazy
	private AuthApiGrant authApiGrant;
	@Resource
	@Lazy
	private AuthApp authApp;

	@Override
	public Class<AuthAppApiPo> getPoClass() {
		return AuthAppApiPo.class;
	}

	/**
	 * Looks the DAO up on first call and caches it in the field; the other repository and DAO
	 * accessors below follow the same pattern.
	 */
	private AuthAppApiDao authAppApiDao() {
		if (authAppApiDao == null) {
			authAppApiDao = AppUtil.getBean(AuthAppApiDao.class);
		}
		return authAppApiDao;
	}

	private AuthAppApiQueryDao authAppApiQueryDao() {
		if (authAppApiQueryDao == null) {
			authAppApiQueryDao = AppUtil.getBean(AuthAppApiQueryDao.class);
		}
		return authAppApiQueryDao;
	}

	private AuthApiGrantRepository authApiGrantRepository() {
		if (authApiGrantRepository == null) {
			authApiGrantRepository = AppUtil.getBean(AuthApiGrantRepository.class);
		}
		return authApiGrantRepository;
	}

	private AuthAppRepository authAppRepository() {
		if (authAppRepository == null) {
			authAppRepository = AppUtil.getBean(AuthAppRepository.class);
		}
		return authAppRepository;
	}

	private AuthAppApiRepository authAppApiRepository() {
		if (authAppApiRepository == null) {
			authAppApiRepository = AppUtil.getBean(AuthAppApiRepository.class);
		}
		return authAppApiRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IQueryDao<String, AuthAppApiPo> getInternalQueryDao() {
		return authAppApiQueryDao();
	}

	@Override
	protected IDao<String, AuthAppApiPo> getInternalDao() {
		return authAppApiDao();
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as AuthClient and AuthClientUser, so all three domain services share one
		// cache region.
		return "ibps.client";
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void importApi(String url, String mode, Header... headers) {
		String data = "{}";
		try {
			data = ApacheHttpClient.doGet(url, null, null, null, headers);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Swagger data ==> {}", data);
			}
		} catch (Exception e) {
			// Any failure while fetching the description surfaces as one BaseException carrying
			// the illegal-swagger-address state, with the original exception as its cause.
			throw new BaseException(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getCode(), StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getText(), e);
		}

		Map<String, Object> apiData = JacksonUtil.getDTO(data, Map.class);
		// Only a parsed document containing a "paths" key is imported; otherwise the method
		// returns without touching the store.
		if (BeanUtils.isNotEmpty(apiData) && apiData.containsKey("paths")) {
			// 接口所属的应用信息
			Map<String, Object> infoData = (Map<String, Object>) apiData.get("info");

			String title = (String) infoData.get("title"); // 获取应用名称
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("App name ==> {}", title);
			}
			String appId = (String) infoData.get("appId"); // 获取应用标识
			// Missing apiPrefix falls back to "/", and compliePrefix then normalises it, so stored
			// prefixes always start with a slash.
			String apiPrefix = Optional.ofNullable(infoData.get("apiPrefix")).orElse("/").toString();
			apiPrefix = compliePrefix(apiPrefix);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("App key {} api prefix {}", appId, apiPrefix);
			}

			// Cover mode deletes the APIs and then the app record, so the lookup below finds
			// nothing and the app is recreated from the document title.
			if (ApiImportType.COVER.getValue().equals(mode)) { // 如果导入方式为覆盖按钮直接删除
				deleteByAppKey(appId);
				authApp.deleteByAppKey(appId);
			}

			AuthAppPo appPo = authAppRepository().getByAppKey(appId);
			if (BeanUtils.isEmpty(appPo)) {
				// 应用不存在直接创建
				appPo = new AuthAppPo();
				appPo.setAppKey(appId);
				appPo.setAppName(title);
				appPo.setAppDesc(title);
				// With no current user, for example when the import runs outside a request, the
				// creator is recorded as "-1".
				if (StringUtil.isBlank(ContextUtil.getCurrentUserId())) {
					appPo.setCreateBy("-1");
				}
				authApp.create(appPo);
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Create app {} name {}", appId, title);
				}
			}

			// 接口基础信息
			String limit = AppUtil.getProperty("auth.app.api.limit", "120");
			// Both limits are read as strings, with defaults 120 and 60, and are parsed by
			// Long.valueOf only when a new API record is built.
			String testLimit = AppUtil.getProperty("auth.app.api.test.limit", "60");

			Map<String, Object> pathsData = (Map<String, Object>) apiData.get("paths");
			// 接口URL
			Set<String> pathSet = pathsData.keySet();
			List<AuthAppApiPo> newApis = new ArrayList<>();
			for (String path : pathSet) {
				String apiName = path;

				Map<String, Object> pathMap = (Map<String, Object>) pathsData.get(path);
				// 请求方式
				Set<String> pathKeySet = pathMap.keySet();
				// apiName and submitCtrl are reassigned for each HTTP method, so each API record
				// takes the summary and submitCtrl of its own method entry.
				String submitCtrl = "N";
				for (String pathKey : pathKeySet) {
					Map<String, Object> methodMap = (Map<String, Object>) pathMap.get(pathKey);
					apiName = (String) methodMap.get("summary");
					submitCtrl = (String) methodMap.getOrDefault("submitCtrl", "N");

					// 接口标识：请求方式、前缀与路径以“_”连接
					String[] pathArray = StrSpliter.splitPathToArray(StringUtil.build(pathKey, apiPrefix, path));
					// Key example: method "get", prefix "/user" and path "/info/{id}" build
					// "get/user/info/{id}", which splits into get, user, info and {id}, joins as
					// "get_user_info_{id}" and becomes "get_user_info_id" once the braces are
					// stripped.
					String apiKey = StringUtil.join(pathArray, "_");
					apiKey = apiKey.replaceAll("\\{", "").replaceAll("\\}", "");

					// Existing records are matched on app, method, prefix and URI, and are left
					// unchanged; only unmatched pairs produce new records.
					AuthAppApiPo apiPo = authAppApiRepository().getByApiMethodPrefixUri(appId, pathKey, apiPrefix, path);
					if (BeanUtils.isEmpty(apiPo)) {
						// 接口不存在直接创建
						apiPo = new AuthAppApiPo();
						apiPo.setAppKey(appId);
						apiPo.setApiKey(apiKey);
						apiPo.setApiPrefix(apiPrefix);
						apiPo.setHttpMethod(pathKey);
						apiPo.setApiUri(path);
						apiPo.setApiName(apiName);
						apiPo.setScope(ApiScope.AUTH.getValue());
						apiPo.setLimit(Long.valueOf(limit));
						apiPo.setTestLimit(Long.valueOf(testLimit));
						apiPo.setApiDesc(apiName);
						apiPo.setSubmitCtrl(submitCtrl);
						if (StringUtil.isBlank(ContextUtil.getCurrentUserId())) {
							apiPo.setCreateBy("-1");
						}
						newApis.add(apiPo);
						if (LOGGER.isDebugEnabled()) {
							LOGGER.debug("Create app {} api {} name {} path {}", appId, apiKey, apiName, path);
						}
					}
				}
			}
			if (BeanUtils.isNotEmpty(newApis)) {
				// All new records are created in one batch after the scan, and nothing is created
				// when every pair already exists.
				authAppApi.createBatch(newApis);
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Created app {} api of {} ", appId, newApis.size());
				}
			}

			// 删除无效关联信息
			authApiGrant.deleteNoLinkData();
		}
	}

	/**
	 * Collects the ids of the app's stored APIs and passes them, together with the app key, to the
	 * inherited delete under the "deleteByAppKey" key; an app with no APIs is skipped.
	 */
	private void deleteByAppKey(String appKey) {
		List<AuthAppApiPo> authAppApis = authAppApiRepository().findByAppKey(appKey);
		if (BeanUtils.isNotEmpty(authAppApis)) {
			List<String> ids = new ArrayList<>();
			for (AuthAppApiPo po : authAppApis) {
				ids.add(po.getId());
			}
			// 删除资源
			delete("deleteByAppKey", ids, appKey);
		}
	}

	
	/**
	 * Grants both queries filter by the current time. The set difference leaves the keys granted
	 * through the given resources but not yet to the role: for resources {a,b,c} and role {b},
	 * grants for a and c are created with ROLE type, EFFECT status, the API's limits and its URI.
	 */
	public void resSynToRole(String roleAlias, List<String> grantKeys) {
		Set<String> apiKeysByRes = new HashSet<>();
		Set<String> apiKeysByRole = new HashSet<>();
		
		List<AuthApiGrantPo> apiGrantPosByRes = authApiGrantRepository()
				.findByKey("findByGrantTypeGrantKeys", "", b().a("grantKeys", grantKeys)
						.a("grantType", ApiGrantType.RES.getValue()).a("nowTime", new Date()).p());
		apiGrantPosByRes.forEach(authApiGrantPo -> apiKeysByRes.add(authApiGrantPo.getApiKey()));
		
		
		List<AuthApiGrantPo> apiGrantPosByRole = authApiGrantRepository()
				.findByKey("findByGrantTypeGrantKey", "", b().a("grantKey", roleAlias)
						.a("grantType", ApiGrantType.ROLE.getValue()).a("nowTime", new Date()).p());
		apiGrantPosByRole.forEach(authApiGrantPo -> apiKeysByRole.add(authApiGrantPo.getApiKey()));
		
		
		//需要授权给角色api
		apiKeysByRes.removeAll(apiKeysByRole);
		List<String> apiKeys = new ArrayList<>(apiKeysByRes);
		// Returning here avoids an API lookup and an empty batch insert when the role already
		// holds every key.
		if (apiKeys.isEmpty()) {
			return;
		}
		List<AuthAppApiPo> pos = authAppApiRepository().findByApiKeys(apiKeys);
		
		// The expiry is now plus the configured number of years, default 3; with the default, a
		// grant created today expires three years from now.
		int expriePlus = AppUtil.getProperty("auth.app.api.exprie", Integer.class, 3);
		Date exprie = DateUtil.addYears(new Date(), expriePlus);
		
		List<AuthApiGrantPo> datas = new ArrayList<>();
		pos.forEach(authAppApiPo -> {
			AuthApiGrantPo po = new AuthApiGrantPo();
			po.setAppKey(authAppApiPo.getAppKey());
			po.setApiKey(authAppApiPo.getApiKey());
			po.setApiUrl(authAppApiPo.getApiUri());
			po.setLimit(authAppApiPo.getLimit());
			po.setTestLimit(authAppApiPo.getTestLimit());
			po.setGrantKey(roleAlias);
			po.setGrantType(ApiGrantType.ROLE.getValue());
			po.setStatus(ClientStatus.EFFECT.getValue());
			if(BeanUtils.isEmpty(po.getExpireTime())) {
				po.setExpireTime(exprie);
			}
			datas.add(po);
		});
		authApiGrant.createBatch(datas);
		
		
	}

	
	
	/**
	 * 前缀格式化
	 */
	private static String compliePrefix(String apiPrefix) {
		// Collapses repeated slashes, drops one trailing slash unless the whole prefix is "/", and
		// adds a leading slash: "api//v1/" becomes "api/v1/", then "api/v1", then "/api/v1", while
		// an empty string becomes "/".
		while (apiPrefix.contains("//")) {
			apiPrefix = apiPrefix.replaceAll("//", "/");
		}

		if (!apiPrefix.equals("/") && apiPrefix.endsWith("/")) {
			apiPrefix = apiPrefix.substring(0, apiPrefix.length() - 1);
		}

		if (!apiPrefix.startsWith("/")) {
			apiPrefix = StringUtil.build("/", apiPrefix);
		}
		return apiPrefix;
	}
}
