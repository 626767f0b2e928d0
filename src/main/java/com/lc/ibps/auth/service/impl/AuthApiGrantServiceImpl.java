/*
 * Write side of API grant applications: saving a pending application, granting by grant type and
 * key, deleting, and auditing or rejecting single records or id lists. The AuthApiGrant domain
 * bean performs each change and, for audit and reject, returns the user ids to notify. This class
 * then queues a mail through MessageQueueProductorUtil. New applications and grants notify the
 * admin accounts listed under admin.account.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.service.AuthApiGrantService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.message.util.MessageQueueProductorUtil;
import com.lc.ibps.cloud.mq.core.constants.ContentType;
import com.lc.ibps.cloud.mq.core.constants.MessageType;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * AppApi申请和授权
 *
 */
@Deprecated
@Service("authApiGrantService")
public class AuthApiGrantServiceImpl implements AuthApiGrantService {
	
	private static final String subject = "API授权申请";
	private static final String contentJoin = "您有新的API授权申请需要审批！";
	private static final String contentPass = "您的API授权申请已审批通过！";
	private static final String contentNoPass = "您的API授权申请审核不通过！失败原因：";
	
	@Resource
	@Lazy
	private IPartyUserService userService;
	
	@Resource
	@Lazy
	private AuthApiGrantRepository authApiGrantRepository;
	
	@Resource
	@Lazy
	private AuthApiGrant authApiGrant;
	
	@Override
	public void save(String jsonData) {
		AuthApiGrantPo authApiGrantPo = getPo(jsonData, null);
		// Empty or missing JSON is ignored here rather than raising an error, and no admin mail is
		// sent.
		if (BeanUtils.isEmpty(authApiGrantPo)){
			return;
		}

		// Any status in the JSON is replaced, so each saved application starts as pending.
		authApiGrantPo.setStatus(ClientStatus.PEDDING.getValue());
		authApiGrant.save(authApiGrantPo);
		send2JMS(getAdmins(), contentJoin);
	}
	
	@Override
	public void grant(String grantType, String grantKey, String jsonData) {
		// jsonData goes to the domain bean unparsed; the admins are mailed once after it returns.
		authApiGrant.grant(grantType,grantKey,jsonData);
		send2JMS(getAdmins(), contentJoin);
	}
	
	@Override
	public void deleteByIds(String[] ids) {
		// No empty check is done here; the array is handed to the domain bean unchanged.
		authApiGrant.deleteByIds(ids);
	}
	
	@Override
	public void audit(String currentUserId, String jsonData) {
		AuthApiGrantPo po = AuthApiGrantPo.fromJsonString(jsonData);
		if(BeanUtils.isEmpty(po)) {
			throw new BaseException(StateEnum.ILLEGAL_AUTH_API_APPLICATION_DATAINC.getCode(), StateEnum.ILLEGAL_AUTH_API_APPLICATION_DATAINC.getText());
		}
		
		// An empty cause approves the application. A non-empty cause rejects it and is appended to
		// the mail text.
		if(StringUtil.isEmpty(po.getCause())){
			String uid=authApiGrant.audit(currentUserId, po);
			send2JMS(Arrays.asList(new String[]{uid}), contentPass);
		}else {
			String cause=po.getCause();
			String uid=authApiGrant.reject(currentUserId,cause,po);
			send2JMS(Arrays.asList(new String[]{uid}), contentNoPass+cause);
		}
	}

	@Override
	public void audit(String currentUserId,String[] ids) {
		// Unlike reject by ids, the array is not checked here before it reaches the domain bean.
		List<String> uids=authApiGrant.audit(currentUserId,ids);
		send2JMS(uids, contentPass);
	}
	
	@Override
	public void reject(String currentUserId, String jsonData, String cause) {
		AuthApiGrantPo po = AuthApiGrantPo.fromJsonString(jsonData);
		if(BeanUtils.isEmpty(po)) {
			throw new BaseException(StateEnum.ILLEGAL_AUTH_API_APPLICATION_DATAINC.getCode(), StateEnum.ILLEGAL_AUTH_API_APPLICATION_DATAINC.getText());
		}
		
		String uid=authApiGrant.reject(currentUserId, cause, po);
		// The cause is appended directly to the fixed rejection text, so a null cause is appended
		// as the text "null".
		send2JMS(Arrays.asList(new String[]{uid}), contentNoPass+cause);
	}

	
	@Override
	public void reject(String currentUserId, String[] ids, String cause) {
		if(BeanUtils.isEmpty(ids)) {
			throw new BaseException(StateEnum.ILLEGAL_AUTH_API_APPLICATION_ID_NULL.getCode(), StateEnum.ILLEGAL_AUTH_API_APPLICATION_ID_NULL.getText());
        }
		
		List<String> uids=authApiGrant.reject(currentUserId, ids, cause);
		send2JMS(uids, contentNoPass+cause);
	}
	
	/**
	 * Same lookup as for clients: each configured account that resolves to a user becomes its user
	 * id, and unresolved or space-padded entries stay as they are.
	 */
	private List<String> getAdmins(){
		String accounts=AppUtil.getProperty("admin.account","admin");
		String[] accountsArr=accounts.split(",");
		
		User u=null;
		for(int i=0,len=accountsArr.length;i<len;i++) {
			u=userService.getByAccount(accountsArr[i]);
			if(!BeanUtils.isEmpty(u)) {
				accountsArr[i]=u.getUserId();
			}
		}
		
		return Arrays.asList(accountsArr);
	}
	
	private void send2JMS(List<String> receivers,String content) {
		// Queues a mail-type, HTML message from sender id "-1" named "System"; the subject literal
		// has the same text as the subject field.
		MessageQueueProductorUtil.send("-1", "System", MessageType.MAIL.value(), receivers, null, "API授权申请", content, ContentType.HTML.name(),null, null);
	}
	
	/**
	 * Returns null for empty input so save can return early. A non-empty key overrides the parsed
	 * id; save passes null, so there the id comes only from the JSON.
	 */
	private AuthApiGrantPo getPo(String busData, String key) {
		if (BeanUtils.isEmpty(busData)) {
			return null;
		}
		
		AuthApiGrantPo po = getFromJson(busData);
		if (StringUtil.isNotEmpty(key)) {
			po.setId(key);
		}
		
		return po;
	}
	
	private AuthApiGrantPo getFromJson(String busData) {
		return AuthApiGrantPo.fromJsonString(busData);
	}
}
