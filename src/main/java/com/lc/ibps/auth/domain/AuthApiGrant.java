/*
 * Domain service for API grants, which are records that give a role or user (grantType plus
 * grantKey) access to an app API. grant() and addAllApi() create grants in the pending state.
 * audit() and reject() move a pending grant to effective or not-passed, and each batch form reads
 * every record before handing it to the single-record form. copy(), deleteByGrantTypeAndGrantKey()
 * and passAllByRole() work on every grant that matches a type or key. Persistence goes through the
 * inherited AbstractDomain create, update and delete calls, which use the DAOs this class resolves
 * lazily from the application context.
 */
package com.lc.ibps.auth.domain;

import cn.hutool.core.exceptions.ExceptionUtil;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantDao;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.message.util.MessageQueueProductorUtil;
import com.lc.ibps.cloud.mq.core.constants.ContentType;
import com.lc.ibps.cloud.mq.core.constants.MessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：应用授权 处理实现类
 * </pre>
 */
@Service
public class AuthApiGrant extends AbstractDomain<String, AuthApiGrantPo> {

	private static final long serialVersionUID = -5049110121312709311L;

	/**
	 * Each of the four collaborator fields stays null until its accessor below first resolves it
	 * through AppUtil.getBean; the resolved bean is then kept.
	 */
	private AuthApiGrantDao authApiGrantDao;

	private AuthApiGrantQueryDao authApiGrantQueryDao;

	private AuthApiGrantRepository authApiGrantRepository;

	private AuthAppApiRepository authAppApiRepository;

	private AuthApiGrantDao authApiGrantDao() {
		if (authApiGrantDao == null) {
			authApiGrantDao = AppUtil.getBean(AuthApiGrantDao.class);
		}
		return authApiGrantDao;
	}

	private AuthApiGrantQueryDao authApiGrantQueryDao() {
		if (authApiGrantQueryDao == null) {
			authApiGrantQueryDao = AppUtil.getBean(AuthApiGrantQueryDao.class);
		}
		return authApiGrantQueryDao;
	}

	private AuthApiGrantRepository authApiGrantRepository() {
		if (authApiGrantRepository == null) {
			authApiGrantRepository = AppUtil.getBean(AuthApiGrantRepository.class);
		}
		return authApiGrantRepository;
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

	public Class<AuthApiGrantPo> getPoClass() {
		return AuthApiGrantPo.class;
	}

	@Override
	protected IQueryDao<String, AuthApiGrantPo> getInternalQueryDao() {
		return authApiGrantQueryDao();
	}

	@Override
	protected IDao<String, AuthApiGrantPo> getInternalDao() {
		return authApiGrantDao();
	}

	/**
	 * The AuthApp domain returns the same cache name, so both kinds of records use the
	 * "ibps.client" cache.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	/**
	 * 审核
	 *
	 * @param currentUserId
	 * @param po
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public String audit(String currentUserId, AuthApiGrantPo po) {
		// A null or empty record returns null, which the batch audit treats as "nothing to
		// report".
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		// Only a record in the PEDDING state can be approved; any other state, including one that
		// was already approved, throws.
		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ILLEGAL_API_AUTH_STATUS_PENDING_UNREVIEWED.getCode(), StateEnum.ILLEGAL_API_AUTH_STATUS_PENDING_UNREVIEWED.getText(), new Object[] {});
		}
		po.setStatus(ClientStatus.EFFECT.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		// Every approval stores the fixed text held in the class constant cause, not a reason
		// supplied by the caller.
		po.setCause(AuthApiGrant.cause);
		this.update(po);

		// The caller gets back the creator's user id, for example to tell that user that the
		// request was approved.
		return po.getCreateBy();
	}

	/**
	 * 多个审核
	 *
	 * @param currentUserId
	 * @param ids
	 */
	public List<String> audit(String currentUserId, String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthApiGrantPo po = null;
		for (String id : ids) {
			// The single get is wrapped in setForUpdate and removeForUpdate, so that mode is
			// cleared again before audit() updates the record.
			this.authApiGrantRepository().setForUpdate();
			po = this.authApiGrantRepository().get(id);
			this.authApiGrantRepository().removeForUpdate();
			// If the id finds no record, audit returns null and nothing is added. If a record is
			// not pending, the exception stops the loop after the earlier records have already
			// been updated.
			uid = this.audit(currentUserId, po);
			if (StringUtil.isNotEmpty(uid)) {
				// Creator ids are not de-duplicated. For example, ids {a, b} that were both
				// created by user u give [u, u].
				uids.add(uid);
			}
		}
		return uids;
	}

	/**
	 * 驳回
	 *
	 * @param currentUserId
	 * @param po
	 * @param cause
	 * @return
	 */
	public String reject(String currentUserId, String cause, AuthApiGrantPo po) {
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ILLEGAL_API_AUTH_STATUS_PENDING_UNREVIEWED.getCode(), StateEnum.ILLEGAL_API_AUTH_STATUS_PENDING_UNREVIEWED.getText(),
					new Object[] {});
		}
		// This runs after the same pending-state check as audit(), but it stores NOPASS together
		// with the caller's cause.
		po.setStatus(ClientStatus.NOPASS.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		this.update(po);

		return po.getCreateBy();
	}

	/**
	 * Approval text that audit() writes into every approved record.
	 */
	private static final String cause = "审核通过！";

	/**
	 * 多个驳回
	 *
	 * @param currentUserId
	 * @param cause
	 * @param ids
	 */
	public List<String> reject(String currentUserId, String[] ids, String cause) {
		if (BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthApiGrantPo po = null;
		// This loop follows the same per-id read, null skip and stop-on-exception behaviour as the
		// batch audit.
		for (String id : ids) {
			this.authApiGrantRepository().setForUpdate();
			po = this.authApiGrantRepository().get(id);
			this.authApiGrantRepository().removeForUpdate();
			uid = this.reject(currentUserId, cause, po);
			if (StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}

	/**
	 * 授权保存
	 *
	 * @param grantType 授权类型
	 * @param grantKey  角色或用户
	 * @param jsonData  json
	 */
	public void grant(String grantType, String grantKey, String jsonData) {
		if (StringUtil.isEmpty(grantKey)) {
			throw new BaseException(StateEnum.ILLEGAL_AUTH_ID_NULL.getCode(), StateEnum.ILLEGAL_AUTH_ID_NULL.getText(), new Object[] {});
		}
		// Only a JSON array is accepted; the text is embedded in the error message through
		// String.format.
		if (!JacksonUtil.isJsonArray(jsonData)) {
			throw new BaseException(StateEnum.ILLEGAL_AUTH_DATA_UNJSONARRAY.getCode(), String.format(StateEnum.ILLEGAL_AUTH_DATA_UNJSONARRAY.getText(), jsonData), new Object[] {jsonData});
		}
		// The expiry is a number of years added to the current time. It comes from
		// auth.app.api.exprie and defaults to 3, so a grant saved today without an expireTime
		// expires three years from now.
		int expriePlus = AppUtil.getProperty("auth.app.api.exprie", Integer.class, 3);
		Date exprie = DateUtil.addYears(new Date(), expriePlus);

		List<AuthApiGrantPo> list = AuthApiGrantPo.fromJsonArrayString(jsonData);
		List<AuthApiGrantPo> lists = new ArrayList<AuthApiGrantPo>();
		for (AuthApiGrantPo po : list) {
			po.setGrantKey(grantKey);
			po.setGrantType(grantType);
			// Every new grant starts as PEDDING and needs audit() or passAllByRole() before it
			// takes effect.
			po.setStatus(ClientStatus.PEDDING.getValue());
			// An expireTime that is already given in the JSON is kept; only missing ones get the
			// default.
			if (BeanUtils.isEmpty(po.getExpireTime())) {
				po.setExpireTime(exprie);
			}
			lists.add(po);
		}
		this.createBatch(lists);
	}

	/**
	 * 删除应用中关联关系已经删了权限数据
	 */
	public void deleteNoLinkData() {
		// Each orphan is deleted one by one by id through the inherited delete.
		List<AuthApiGrantPo> list = authApiGrantRepository().findNoLinkData();
		for (AuthApiGrantPo authApiGrantPo : list) {
			this.delete(authApiGrantPo.getId());
		}
	}

	/**
	 * 复制角色的api授权
	 * @param roleAlias
	 * @param grantKey
	 */
	public void copy(String roleAlias, String grantKey) {
		// The role grants stored under grantKey are the source, and roleAlias is the target key.
		// Every other field, including status and expireTime, is copied unchanged.
		List<AuthApiGrantPo> authApiGrantPos = authApiGrantRepository().findByGrantTypeGrantKey(ApiGrantType.ROLE.getValue(), grantKey, "");
		List<AuthApiGrantPo> updateListData = new ArrayList<>();
		for (AuthApiGrantPo po : authApiGrantPos){
			//此处必须生成新的id，不然会更新原有的API权限数据
			po.setId(UniqueIdUtil.getId());
			po.setGrantKey(roleAlias);
			updateListData.add(po);
		}
		this.createBatch(updateListData);
	}

	public void deleteByGrantTypeAndGrantKey(String grantType, String grantKey) {
		// Only grants in the EFFECT state are looked up here to collect their ids.
		List<AuthApiGrantPo> authApiGrantPos = authApiGrantRepository().findByGrantTypeGrantKey(grantType, grantKey, ClientStatus.EFFECT.getValue());
		List<String> ids = new ArrayList<>();
		for (AuthApiGrantPo po : authApiGrantPos){
			ids.add(po.getId());
		}

		// The named statement receives grantType and grantKey as parameters, and the ids collected
		// above are passed along with it.
		this.delete("deleteByGrantTypeAndGrantKey", ids, b().a("grantType", grantType).a("grantKey", grantKey).p());
	}

	/**
	 * 审批全部待审核申请
	 * @param grantType
	 */
	public void passAllByRole(String grantType) {
		// Every pending grant of the given grantType is selected here, whatever its grantKey.
		List<AuthApiGrantPo> authApiGrantPos = authApiGrantRepository().findByKey("findPenddingIdsByGrantType", "findPenddingIdsByGrantType", b().a("grantType", grantType).p());
		List<String> ids = new ArrayList<>();
		for (AuthApiGrantPo po : authApiGrantPos){
			ids.add(po.getId());
		}
		// The statement is given the current time and the current user as the auditor, and it
		// applies them to all the ids collected above in a single call.
		this.update("passAllByRole", ids, b().a("grantType", grantType).a("nowTime", new Date()).a("auditBy", ContextUtil.getCurrentUserId()).p());
	}

	/**
	 * 根据条件添加全部接口
	 * @param queryFilter
	 * @param grantType
	 * @param grantKey
	 */
	public void addAllApi(QueryFilter queryFilter, String grantType, String grantKey) {
		try {
			// The filter chooses which app APIs are added. Each API that matches becomes a pending
			// grant that copies the API's appKey, apiKey, URI and both limit values.
			List<AuthAppApiPo> pos = authAppApiRepository().query(queryFilter);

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
				po.setGrantKey(grantKey);
				po.setGrantType(grantType);
				po.setStatus(ClientStatus.PEDDING.getValue());
				// The new record has no expireTime of its own here, so the default expiry from the
				// property is applied.
				if (BeanUtils.isEmpty(po.getExpireTime())) {
					po.setExpireTime(exprie);
				}
				datas.add(po);
			});
			this.createBatch(datas);
		} catch (Exception e) {
			// admin.id holds a comma-separated list and defaults to "1"; a value of "1,2" gives
			// the receivers ["1", "2"].
			String adminIds = AppUtil.getProperty("admin.id",  "1");
			List<String> receivers = new ArrayList<>();
			receivers.addAll(Arrays.asList(adminIds.split(",")));

			String tilte = String.format("用户【%s】添加全部接口到角色中【%s】失败", ContextUtil.getCurrentUserId(), grantKey);
			StringBuilder contentBuilder = new StringBuilder();
			contentBuilder.append(tilte).append("；");
			// The message body is the title followed by the full stack trace, separated by
			// full-width semicolons.
			contentBuilder.append("异常数据=>").append(ExceptionUtil.stacktraceToString(e)).append("；");

			MessageQueueProductorUtil.send("-1", "system", MessageType.INNER.value(), receivers, (List<String>) null, tilte, contentBuilder.toString(),
					ContentType.PLAIN.name(), (String) null, (Map<String, Object>) null, true);
			// The exception is thrown again after the admins are notified, so the caller still
			// sees the failure.
			throw e;
		}
	}

}
