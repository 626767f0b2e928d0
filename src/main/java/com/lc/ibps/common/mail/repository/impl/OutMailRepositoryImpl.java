/*
 * Repository for mail records. It pages and counts mail through the query DAO, uses the mail
 * configuration repository to find a user's default configuration before counting unread inbox
 * mail, and uses the attachment service to turn stored attachment ids into file details when an
 * inbox mail is loaded by id.
 */
package com.lc.ibps.common.mail.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.domain.OutMail;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.common.mail.repository.MailConfigRepository;
import com.lc.ibps.common.mail.repository.OutMailRepository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：OutMail 领域对象实现类 
 * </pre>
 */
@Repository
public class OutMailRepositoryImpl extends AbstractRepository<String,OutMailPo, OutMail> implements OutMailRepository {

	/**
	 * Each dependency is injected lazily, so the beans are resolved on first use.
	 */
	@Resource
	@Lazy
	private OutMailQueryDao outMailQueryDao;
	@Resource
	@Lazy
	private MailConfigRepository mailConfigRepository;
	@Resource
	@Lazy
	private AttachmentService attachmentService;

	@Override
	public Class<OutMailPo> getPoClass() {
		return OutMailPo.class;
	}

	@Override
	protected IQueryDao<String, OutMailPo> getQueryDao() {
		return outMailQueryDao;
	}
	
	@Override
	public List<OutMailPo> queryByUserId(Map<String, Object> params, Page page) {
		// Params and paging pass unchanged to the query DAO.
		return this.outMailQueryDao.queryByUserId(params, page);
	}

	@Override
	public int getCountByUserId(String userId) {
		// Unread mail is counted per mail configuration, so the user's default configuration is
		// looked up first.
		MailConfigPo mailConfig = this.mailConfigRepository.getDefault(userId);
		if(mailConfig == null){
			// A user with no default configuration has zero unread mail, and no count query is
			// run.
			return 0;
		}
		return this.outMailQueryDao.getCountBySetId(mailConfig.getId());
	}

	@Override
	public List<String> getEmailIDBySetId(String setId, String type) {
		return this.outMailQueryDao.getEmailIDBySetId(setId, type);
	}
	
	/**
     * 文件属性
     * @param fileId  附件的id
     * @return
     * @throws Exception
     */
	@Override
	public String getFileJson(String fileId) throws Exception{
		// Delegates to the attachment service, which returns the file names for the given id value
		// as JSON text.
		return this.attachmentService.getFileNameJson(fileId);
	}
	
	/**
     * 根据id查询对外邮件
     * @param id
     * @return
     * @throws Exception
     */
	@Override
	public OutMailPo getByID(String id) throws Exception{
		// An empty id short-circuits to null without touching the database.
		if(StringUtil.isEmpty(id)) return null;
		OutMailPo outMailPo = this.get(id);
		String type = outMailPo.getTypes();
		String inbox = MailFolder.INBOX.key();
		// Only mail in the inbox folder gets its attachment ids replaced; mail in other folders
		// keeps its fileIds as stored.
		if(inbox.equals(type)){
			String fileJson = this.getFileJson(outMailPo.getFileIds());
			// The fileIds field now holds the file JSON instead of the raw ids on this returned
			// object.
			outMailPo.setFileIds(fileJson);
		}
		return outMailPo;
	}
}
