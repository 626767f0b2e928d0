/*
 * Handles the lifecycle of auth client applications: parsing a submitted client from JSON, saving
 * it as pending, resetting its secret, deleting, and auditing or rejecting by record or by id
 * list. The AuthClient domain bean does the writes and, for audit and reject, returns the user ids
 * to notify. Each notifying method then queues a mail message through MessageQueueProductorUtil.
 * New submissions notify the admin accounts configured under admin.account. Audit and reject
 * results notify the ids returned by the domain bean.
 */
package com.lc.ibps.auth.service;

import com.lc.ibps.api.auth.server.IAuthClientService;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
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

@Deprecated
@Service
public class DefaultAuthClientService implements IAuthClientService {
	
	private static final String subject = "接入申请";
	private static final String contentJoin = "您有新的接入申请需要审批！";
	private static final String contentPass = "您的接入申请已审批通过！";
	private static final String contentNoPass = "您的接入申请审核不通过！失败原因：";
	
	@Resource
	@Lazy
	private IPartyUserService userService;
	
	@Resource
	@Lazy
	private AuthClientRepository authClientRepository;
	
	@Resource
	@Lazy
	private AuthClient authClient;
	
	@Override
	public void save(String jsonData) {
		AuthClientPo po = AuthClientPo.fromJsonString(jsonData);
        if(BeanUtils.isEmpty(po)) {
        	throw new BaseException(StateEnum.ERROR_AUTHORITY_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_AUTHORITY_DATA_INCOMPLETE.getText());
        }
        
        // Run before the status is set and the save happens, so a client key held by another
        // client is caught before anything is written.
        authClientRepository.exist(po.getId(), po.getClientKey());

        // Any status carried in the JSON is overwritten, so every submission is stored as pending.
        po.setStatus(ClientStatus.PEDDING.getValue());
        authClient.save(po);
        
        // Admins are mailed only after the save returns; if the save throws, no message is queued.
        send2JMS(getAdmins(), contentJoin);
	}
	
	@Override
	public void reset(String id, String clientSecret) {
        // Only the id is checked; clientSecret is passed on as given, so how an empty secret is
        // handled is up to AuthClient.reset.
        if(BeanUtils.isEmpty(id)) {
        	throw new BaseException(StateEnum.ERROR_AUTHORITY_ID_EMPTY.getCode(), StateEnum.ERROR_AUTHORITY_ID_EMPTY.getText());
        }
        authClient.reset(id, clientSecret);
	}
	
	@Override
	public void deleteByIds(String[] ids) {
		if(BeanUtils.isEmpty(ids)) {
        	throw new BaseException(StateEnum.ERROR_AUTHORITY_ID_EMPTY.getCode(), StateEnum.ERROR_AUTHORITY_ID_EMPTY.getText());
        }
		authClient.deleteByIds(ids);
	}

	@Override
	public void audit(String currentUserId, String jsonData) {
		AuthClientPo po = AuthClientPo.fromJsonString(jsonData);
        if(BeanUtils.isEmpty(po)) {
        	throw new BaseException(StateEnum.ERROR_AUTHORITY_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_AUTHORITY_DATA_INCOMPLETE.getText());
        }
	    
        // An empty cause means approval. Any non-empty cause turns the same call into a rejection,
        // and that cause is appended to the mail text.
        if(StringUtil.isEmpty(po.getCause())){
			String uid=authClient.audit(currentUserId, po);
			send2JMS(Arrays.asList(new String[]{uid}), contentPass);
		}else {
			String cause=po.getCause();
			String uid=authClient.reject(currentUserId,cause,null,po);
			send2JMS(Arrays.asList(new String[]{uid}), contentNoPass+cause);
		}
	}

	@Override
	public void audit(String currentUserId,String[] ids) {
		if(BeanUtils.isEmpty(ids)) {
        	throw new BaseException(StateEnum.ERROR_AUTHORITY_ID_EMPTY.getCode(), StateEnum.ERROR_AUTHORITY_ID_EMPTY.getText());
        }
		
		// The two trailing arguments are passed as null; the returned ids become the mail
		// receivers.
		List<String> uids=authClient.audit(currentUserId,ids,null,null);
		send2JMS(uids, contentPass);
	}

	@Override
	public void reject(String currentUserId, String jsonData, String cause) {
		AuthClientPo po = AuthClientPo.fromJsonString(jsonData);
        if(BeanUtils.isEmpty(po)) {
        	throw new BaseException(StateEnum.ERROR_AUTHORITY_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_AUTHORITY_DATA_INCOMPLETE.getText());
        }
		
        String uid=authClient.reject(currentUserId, cause, null, po);
		send2JMS(Arrays.asList(new String[]{uid}), contentNoPass+cause);
	}

	@Override
	public void reject(String currentUserId, String[] ids, String cause) {
		if(BeanUtils.isEmpty(ids)) {
        	throw new BaseException(StateEnum.ERROR_AUTHORITY_ID_EMPTY.getCode(), StateEnum.ERROR_AUTHORITY_ID_EMPTY.getText());
        }
		
		// The cause is appended to the fixed text, so a cause of "missing contact" yields
		// contentNoPass followed directly by "missing contact", with no separator added.
		List<String> uids=authClient.reject(currentUserId, ids, cause,null,null);
		send2JMS(uids, contentNoPass+cause);
	}
	
	
	/**
	 * Reads comma-separated accounts from admin.account (default "admin") and replaces each
	 * account that getByAccount resolves with that user's id. Unresolved accounts stay in the list
	 * as raw account strings, so "admin,ops" with only admin known gives [adminUserId, "ops"]. No
	 * trimming is done, so "admin, ops" looks up " ops" with its leading space.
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
		MessageQueueProductorUtil.send("-1", "System", MessageType.MAIL.value(), receivers, null, "接入申请", content, ContentType.HTML.name(),null, null);
	}
}
