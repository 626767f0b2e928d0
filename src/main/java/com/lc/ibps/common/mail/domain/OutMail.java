/*
 * Domain service for outgoing mails. saveOutmail fills in the sender, folder, read flag and date,
 * then stores the mail. Unless it is a draft, it builds a Mail with attachments read from
 * AttachmentService and sends it, either through the default EmailUtil or through a MailUtil built
 * from the user's own settings. The batch and type updates write through the DAO and then evict
 * the ids they touched.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.api.common.mail.service.OutMailService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.persistence.dao.OutMailDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.components.mail.EmailUtil;
import com.lc.ibps.components.mail.MailUtil;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailAttachment;
import com.lc.ibps.components.mail.model.MailSetting;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 邮件表
 */
@Service
public class OutMail extends AbstractDomain<String, OutMailPo>{

	private static final long serialVersionUID = 7876556928565524772L;

	private OutMailDao outMailDao;
	private OutMailQueryDao outMailQueryDao;
	private AttachmentService attachmentService;
	private OutMailService outMailService;

	private OutMailDao outMailDao(){
		if(outMailDao == null){
			outMailDao = AppUtil.getBean(OutMailDao.class);
		}
		return outMailDao;
	}

	private OutMailQueryDao outMailQueryDao(){
		if(outMailQueryDao == null){
			outMailQueryDao = AppUtil.getBean(OutMailQueryDao.class);
		}
		return outMailQueryDao;
	}

	private AttachmentService attachmentService(){
		if(attachmentService == null){
			attachmentService = AppUtil.getBean(AttachmentService.class);
		}
		return attachmentService;
	}

	private OutMailService outMailService(){
		if(outMailService == null){
			outMailService = AppUtil.getBean(OutMailService.class);
		}
		return outMailService;
	}

	@Override
	protected void init() {
		
	}

	/**
	 * 获取PO类型
	 */
	@Override
	public Class<OutMailPo> getPoClass() {
		return OutMailPo.class;
	}

	@Override
	protected IDao<String, OutMailPo> getInternalDao() {
		return outMailDao();
	}

	@Override
	protected IQueryDao<String, OutMailPo> getInternalQueryDao() {
		return outMailQueryDao();
	}

	/**
	 * 保存发件外部邮件信息，非草稿时发送邮件
	 * @param outMailPo
	 * @throws Exception 
	 */
	public void saveOutmail(String userId, OutMailPo outMailPo) throws Exception {
		// Computed before types is overwritten below. A draft keeps its folder and is saved
		// without sending; any other type is moved to the outbox.
		boolean isDraft = MailFolder.DRAFTS.key().equalsIgnoreCase(outMailPo.getTypes());
		String setId = outMailPo.getSetId();
		String send = "", sendName = "";
		// A non-empty setId selects the user's own account: the account JSON fetched for userId is
		// parsed into MailConfigPo, and its address and user name become the sender. Otherwise the
		// sender comes from the mail.mail-address and mail.username properties.
		if(StringUtil.isNotEmpty(setId)){//用户自定义邮件账户
			String data = outMailService().getInfoBySetId(userId);
			MailConfigPo po = MailConfigPo.fromJsonString(data);
			send = po.getMailAddress();
			sendName = po.getUserName();
		}else{
			send = AppUtil.getProperty("mail.mail-address");
			sendName = AppUtil.getProperty("mail.username");
		}
		outMailPo.setSenderAddresses(send);
		outMailPo.setSenderName(sendName);
		
		if(!isDraft){
			outMailPo.setTypes(MailFolder.OUTBOX.key());
		}
		
		// Every save resets the read flag and stamps the current time, including when an existing
		// draft is saved again.
		outMailPo.setIsRead(false);
		outMailPo.setMailDate(new Date());
		String id = outMailPo.getId();
		// With no id, a fresh id is assigned and the mail is created. An existing id is updated
		// and then evicted.
		if(StringUtil.isEmpty(id)){
			outMailPo.setId(UniqueIdUtil.getId());
			outMailDao().create(outMailPo);
		}else{
			outMailDao().update(outMailPo);
			evict(id);
		}
		
		// The record is stored before sending, so if sending throws, the mail stays saved in the
		// outbox folder.
		if(!isDraft){//发送邮件
			Mail mail = new Mail();
	        mail.setSenderAddress(send);
	        mail.setSubject(outMailPo.getTitle());
	        mail.setCcAddresses(outMailPo.getCcAddresses());
	        mail.setBccAddresses(outMailPo.getBccAddresses());
	        mail.setReceiverAddresses(outMailPo.getReceiverAddresses());
	        mail.setContent(outMailPo.getContent());
	        mail.setIsReceipt(outMailPo.getIsReply());
	        if (StringUtil.isNotEmpty(outMailPo.getFileIds())) {
				List<MailAttachment> mailList = new ArrayList<MailAttachment>();
				// fileIds is a JSON array of objects. Each entry with a non-empty id becomes one
				// attachment whose bytes are read fully into memory. For example,
				// [{"id":"f1","fileName":"a.pdf"},{"fileName":"b"}] yields one attachment, a.pdf.
				List<Map> array = JacksonUtil.getDTOList(outMailPo.getFileIds(), Map.class);
				for (int i = 0; i < array.size(); i++) {
					Map jsonObject = array.get(i);
					String fileId = MapUtil.getString(jsonObject, "id");
					String fileName = MapUtil.getString(jsonObject, "fileName");
					if (StringUtil.isNotEmpty(fileId)) {
						MailAttachment mailAttachment = new MailAttachment();
						mailAttachment.setFileName(fileName);
						byte[] bytes = attachmentService().getBytes(fileId);
						mailAttachment.setInputStream(new ByteArrayInputStream(bytes));
						mailList.add(mailAttachment);
					}
				}
				mail.setMailAttachments(mailList);
			}

	        if (StringUtil.isEmpty(setId)) {//使用默认邮箱
		        EmailUtil.sendEmail(mail);
	        }else{//取配置信息发送邮件
	        	// The settings JSON comes from outMailService for userId, and a new MailUtil is
	        	// built for each send.
	        	String data = outMailService().convertMailSetting(userId);
	        	MailSetting mailSet = MailSetting.fromJsonString(data);
	        	MailUtil mailSend = new MailUtil(mailSet);
	        	mailSend.send(mail);
	        }
		}
	}

	/**
	 * 根据邮件主键批量更新信息
	 * @param ids
	 * @throws Exception
	 */
	public void updateByIds(String[] ids) throws Exception {
		// The DAO performs the batch write, and every given id is evicted afterwards.
		outMailDao().updateByIds(ids);
		evictAll(Arrays.asList(ids));
	}

	/**
	 * 根据邮件主键更改邮件类型
	 * @param id
	 * @param types
	 * @throws Exception
	 */
	public void updateByTypes(String id, String types) throws Exception {
		outMailDao().updateByTypes(id, types);
		evict(id);
	}
}
