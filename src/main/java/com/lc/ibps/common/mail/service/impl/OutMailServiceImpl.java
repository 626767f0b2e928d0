/*
 * Downloads the inbox of a configured mail account and stores each new message as an inbox record,
 * with its attachments uploaded as files. syncMail turns the config into a MailSetting and reads
 * the message ids already stored for that config's inbox. It then calls MailUtil.receive with an
 * AttacheHandler: isDownlad rejects ids already stored, and handle adds each attachment part to
 * its Mail. Each received Mail is mapped by getOutMail, given a fresh id, has its attachments
 * uploaded by saveFiles, and is written with outMailDao.create. Other methods record deletion
 * history and read a user's default mail config as JSON.
 */
package com.lc.ibps.common.mail.service.impl;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.api.common.mail.service.OutMailService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringCollections;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.domain.MailDelHis;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.common.mail.repository.MailConfigRepository;
import com.lc.ibps.common.mail.repository.MailLinkmanRepository;
import com.lc.ibps.common.mail.repository.OutMailRepository;
import com.lc.ibps.components.mail.MailUtil;
import com.lc.ibps.components.mail.api.AttacheHandler;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailAttachment;
import com.lc.ibps.components.mail.model.MailSetting;
import com.lc.ibps.components.upload.UploadStrategySelector;
import com.lc.ibps.components.upload.service.IUploadService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.mail.Part;
import javax.mail.internet.MimeUtility;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 外部邮件 Service实现
 */
@Service
public class OutMailServiceImpl implements OutMailService {

	@Resource
	@Lazy
	private OutMailDao outMailDao;
	
	@Resource
	@Lazy
	private OutMailQueryDao outMailQueryDao;	

	@Resource
	@Lazy
	private OutMailRepository outMailRepository;
	
	@Resource
	@Lazy
	private MailConfigRepository mailConfigRepository;
	
	@Resource
	@Lazy
	private  MailLinkmanRepository mailLinkmanRepository;
	
	@Resource
	@Lazy
	private  MailLinkmanDao mailLinkmanDao;
	
	@Resource
	@Lazy
	private MailDelHis mailDelHis;
	
	protected Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Takes the config as an object; the String overload below runs the same flow from JSON.
	 */
	public void syncMail(final MailConfigPo mailConfig) throws Exception {
 		final String mailAddress = mailConfig.getMailAddress();
 		MailSetting setting = mailConfigRepository.convertMailSetting(mailConfig);
 		MailUtil mailUtil = new MailUtil(setting);
 		String setId = mailConfig.getId();
 		//获取临时id列表
		String latestEmailId="";
		// The first stored id is passed to receive as latestEmailId. When the lookup returns
		// nothing, latestEmailId stays "" and the list is replaced by an empty one, so isDownlad
		// can call contains without a null check.
		List<String> uidList = outMailQueryDao.getEmailIDBySetId(setId,MailFolder.INBOX.key());
		if(BeanUtils.isNotEmpty(uidList)){
			//获取最新的邮件id
			latestEmailId=uidList.get(0);
		}else {
			uidList = new ArrayList<>();
		}
		// uidList may be reassigned above, so it is not effectively final; this final copy is what
		// the anonymous handler captures.
		final List<String> finalList=uidList;
		List<Mail> list = mailUtil.receive(new AttacheHandler() {
			 // Returns false for any UID already in the stored list, so only messages not yet
			 // synced are downloaded.
			 public Boolean  isDownlad(String UID){   	
						return finalList.contains(UID)?false:true;
			     }
			 public  void   handle(Part  part,Mail mail){
				 // An attachment that fails to save is printed and swallowed, so receiving
				 // continues with the remaining parts and messages.
				 try {
					saveAttach(part,mail,mailAddress);
				} catch (Exception e) {
					e.printStackTrace();
				}
				 
			 }
	 	},latestEmailId);
		
		IUploadService uploadService = getUploadService();
 		// Each mail gets a new record id, while its message id is kept separately as emailId.
 		for(Mail mail : list){
 			OutMailPo bean = getOutMail(mail,mailConfig.getUserId(),setId);
 			String mailId= UniqueIdUtil.getId();
 			bean.setId(mailId);
 			bean.setEmailId(mail.getMessageId());
 			logger.info("已下载邮件"+bean.getTitle());
 			String fileIds=saveFiles(uploadService,mail);
 			bean.setFileIds(fileIds);
 			outMailDao.create(bean);
 		}
	}
	
	/**
	 * Uploads each attachment with uploadType "mail" and joins the resulting file ids with
	 * StringCollections.toString. Returns null when there are no attachments. A failed upload is
	 * logged and skipped, so the record keeps only the ids that succeeded.
	 */
	private String saveFiles(IUploadService uploadService,Mail mail) throws Exception{
		List<MailAttachment> attachments=mail.getMailAttachments();
		if(BeanUtils.isEmpty(attachments)){
			return null;
		}
		List<String> fileIds=new ArrayList<String>();
		for(MailAttachment mailAttachment:attachments){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("originalFilename", mailAttachment.getFileName());
			params.put("uploadType", "mail");
			try {
				FileInfo fileInfo =uploadService.uploadFile( mailAttachment.getInputStream(), params);
				fileIds.add(fileInfo.getId());
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
			}
		}
		return StringCollections.toString(fileIds);
	}

	
	/**
	 * 转化Mail 为OutMailPo对象
	 */
	private  OutMailPo  getOutMail(Mail  mail,String userId,String setId){
		// A message without a send date is stamped with the current time. Every record built here
		// is typed as inbox and starts unread.
		OutMailPo bean =new OutMailPo();
		Date sentDate = null;
		if(mail.getSendDate()!=null){
			sentDate = mail.getSendDate();
		}else{
			sentDate = new Date();
		}
		bean.setMailDate(sentDate);
		bean.setSetId(setId);
		bean.setTitle(mail.getSubject());
		bean.setContent(mail.getContent());
		bean.setSenderAddresses(mail.getSenderAddress());
		bean.setSenderName(mail.getSenderName());
		bean.setReceiverAddresses(mail.getReceiverAddresses());
		bean.setReceiverNames(mail.getReceiverName());
		bean.setBccAddresses(mail.getBccAddresses());
		bean.setBccNames(mail.getBccName());
		bean.setCcAddresses(mail.getCcAddresses());
		bean.setCcNames(mail.getCcName());
		bean.setTypes(MailFolder.INBOX.key());
		bean.setIsReply(mail.getIsReceipt());
		//是否已读
		bean.setIsRead(false);
		bean.setUserId(userId);
		return bean;
	}
	
	/**
	 * Looks up the selector from the application context on every call, rather than injecting it.
	 */
	private IUploadService getUploadService(){
		UploadStrategySelector uploadStrategySelector = AppUtil.getBean(UploadStrategySelector.class);
		return uploadStrategySelector.getIUploadService(true);
	}
	
	/**
	 * MimeUtility.decodeText turns an encoded-word file name such as =?UTF-8?B?...?= into readable
	 * text. Only the part's input stream is stored here; saveFiles reads it later during upload.
	 */
	private void saveAttach(Part message,Mail mail,String userAccount)throws Exception{
		String fileName = MimeUtility.decodeText(message.getFileName());
		MailAttachment mailAttachment = new MailAttachment();
		mailAttachment.setFileName(fileName);
		mailAttachment.setInputStream(message.getInputStream());	
		mail.getMailAttachments().add(mailAttachment);
	}
	
	/**
	 * A null or empty array does nothing. For each id, the record is loaded so its folder type can
	 * be passed to mailDelHis.saveMailDel together with the id.
	 */
	public void saveMailHis(String[] mailId) {
		if(BeanUtils.isEmpty(mailId)){
			return;
		}
		for(String id: mailId){
			OutMailPo po=outMailQueryDao.get(id);
			String types = po.getTypes();
			mailDelHis.saveMailDel(id,types);	//记录废件箱
		}
	}

	/**
	 * Follows the same flow as the MailConfigPo overload, with the config parsed from JSON.
	 */
	public void syncMail(String mailConfig) throws Exception {
		MailConfigPo mc = MailConfigPo.fromJsonString(mailConfig);
 		final String mailAddress = mc.getMailAddress();
 		MailSetting setting = mailConfigRepository.convertMailSetting(mc);
 		MailUtil mailUtil = new MailUtil(setting);
 		String setId = mc.getId();
 		//获取临时id列表
		String latestEmailId="";
		List<String> uidList = outMailQueryDao.getEmailIDBySetId(setId,MailFolder.INBOX.key());
		// Unlike the other overload, a blank first id is not used as latestEmailId. A non-empty
		// list with a blank first entry is still kept for skipping, and receive starts from "".
		if(BeanUtils.isNotEmpty(uidList) && StringUtil.isNotEmpty(uidList.get(0))){
				//获取最新的邮件id
				latestEmailId=uidList.get(0);
		}else if(BeanUtils.isEmpty(uidList)){
			uidList = new ArrayList<>();
		}
		final List<String> finalList=uidList;
		
		
		List<Mail> list = mailUtil.receive(new AttacheHandler() {
			 public Boolean  isDownlad(String UID){   	
						return finalList.contains(UID)?false:true;
			     }
			 public  void   handle(Part  part,Mail mail){
				 try {
					saveAttach(part,mail,mailAddress);
				} catch (Exception e) {
					e.printStackTrace();
				}
				 
			 }
	 	},latestEmailId);
		
		IUploadService uploadService = getUploadService();
 		for(Mail mail : list){
 			OutMailPo bean = getOutMail(mail,mc.getUserId(),setId);
 			String mailId= UniqueIdUtil.getId();
 			bean.setId(mailId);
 			bean.setEmailId(mail.getMessageId());
 			logger.info("已下载邮件"+bean.getTitle());
 			String fileIds=saveFiles(uploadService,mail);
 			bean.setFileIds(fileIds);
 			outMailDao.create(bean);
 		}
		
	}

	/**
	 * Despite its name, this takes a user id and returns that user's default mail config as JSON,
	 * or null when the user has none.
	 */
	@Override
	public String getInfoBySetId(String userId) {
		MailConfigPo po = mailConfigRepository.getDefault(userId);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	/**
	 * When no config is found, the freshly constructed MailSetting is serialized as is.
	 */
	@Override
	public String convertMailSetting(String userId) {
		MailSetting mailSet=new MailSetting();
		MailConfigPo po = MailConfigPo.fromJsonString(getInfoBySetId(userId));
		if(BeanUtils.isNotEmpty(po)){
			mailSet = mailConfigRepository.convertMailSetting(po);
		}
		return JacksonUtil.toJsonString(mailSet);
	}

}
