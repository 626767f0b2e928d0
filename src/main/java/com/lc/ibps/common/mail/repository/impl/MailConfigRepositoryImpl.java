/*
 * Repository for mail configurations. It reads through the query DAO, turns a stored configuration
 * into the MailSetting used by the mail component so its send and receive servers can be tested,
 * builds folder tree nodes from the MailFolder constants, and picks a user's default
 * configuration. convertMailSetting is the bridge: testConnection builds its MailUtil from the
 * setting it returns, choosing the POP3 or IMAP receive server from the configuration's mail type.
 */
package com.lc.ibps.common.mail.repository.impl;

import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.domain.MailConfig;
import com.lc.ibps.common.mail.entity.OutMailTree;
import com.lc.ibps.common.mail.persistence.dao.MailConfigQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.repository.MailConfigRepository;
import com.lc.ibps.components.mail.MailUtil;
import com.lc.ibps.components.mail.constants.MailProtocol;
import com.lc.ibps.components.mail.model.MailSetting;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.mail.MessagingException;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：MailConfig 领域对象实现类 
 * </pre>
 */
@Repository
public class MailConfigRepositoryImpl extends AbstractRepository<String,MailConfigPo, MailConfig> implements MailConfigRepository {

	@Resource
	@Lazy
	private MailConfigQueryDao mailConfigQueryDao;

	@Override
	public Class<MailConfigPo> getPoClass() {
		return MailConfigPo.class;
	}

	@Override
	protected IQueryDao<String, MailConfigPo> getQueryDao() {
		// The base repository uses this DAO for its inherited read operations.
		return mailConfigQueryDao;
	}

	@Override
	public void testConnection(MailConfigPo mailConfig) throws MessagingException {
		// A MessagingException from either connection propagates to the caller, which is how a
		// failed test is reported.
		MailSetting setting = convertMailSetting(mailConfig);
		MailUtil mailUtil = new MailUtil(setting);
		mailUtil.connectSmtpAndReceiver();//同时测试发送与接收服务器的连接
	}

	/**
	 * 从数据库实体转换成邮件工具类配置
	 * @param mailConfig
	 * @return
	 */
	@Override
	public MailSetting convertMailSetting(MailConfigPo mailConfig) {
		// Sending always uses the SMTP host and port; only the receive side depends on the
		// protocol.
		MailSetting seting = new MailSetting();
		String protocal = mailConfig.getMailType();//MailProtocol的值，pop3或imap
		seting.setSendHost(mailConfig.getSmtpHost());
		seting.setSendPort(mailConfig.getSmtpPort());
		seting.setProtocal(protocal);
		seting.setMailAddress(mailConfig.getMailAddress());
		seting.setPassword(mailConfig.getMailPass());
		seting.setNickName(mailConfig.getUserName());
		seting.setSSL(mailConfig.getUseSsl());//设置SSL
		seting.setValidate(mailConfig.getIsValidate());//设置SMTP认证
		seting.setIsDeleteRemote(mailConfig.getIsDeleteRemote());//设置是否删除远端邮件
		seting.setIsHandleAttach(mailConfig.getIsHanDleAttach());//设置是否处理附件
		// Only an exact match with the POP3 name picks the POP3 host and port; any other value,
		// including null, falls through to the IMAP host and port.
		if (MailProtocol.POP3.getName().equals(protocal)) {
			seting.setReceiveHost(mailConfig.getPopHost());
			seting.setReceivePort(mailConfig.getPopPort());
		} else {
			seting.setReceiveHost(mailConfig.getImapHost());
			seting.setReceivePort(mailConfig.getImapPort());
		}
		return seting;
	}

	/**
	 * 根据父节点id生成邮件文件夹树节点
	 * @param id
	 * @return
	 */
	@Override
	public List<OutMailTree> getTreeData(String id){
		// One node per MailFolder constant, in declaration order, all under the given parent id.
		List<OutMailTree> temp = new ArrayList<OutMailTree>();
		MailFolder[] mailFolderList = MailFolder.values();
		for(MailFolder mailFolder : mailFolderList){
			OutMailTree tree = new OutMailTree();
			// A fresh unique id is generated on each call, so node ids differ between calls and
			// cannot be used to match nodes across requests; the folder is identified by its
			// alias.
			tree.setId(UniqueIdUtil.getId());
			tree.setParentId(id);
			tree.setName(mailFolder.label());
			tree.setAlias(mailFolder.key());
			tree.setIcon(mailFolder.icon());
			temp.add(tree);
		}
		return temp;
	}
	
	@Override
	public MailConfigPo getDefault(String userId){
		// The query may return several configurations; the first one in the statement's order is
		// taken as the default.
		List<MailConfigPo> list =  mailConfigQueryDao.getDefault(userId);
		// An empty list yields null, which callers such as the mail count treat as no
		// configuration.
		return list.size() > 0 ? list.get(0) : null; 
	}
	
	@Override
	public List<MailConfigPo> getByUserId(String userId){
		return mailConfigQueryDao.getByUserId(userId);
	}
}
