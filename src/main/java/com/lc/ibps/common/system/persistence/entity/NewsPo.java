/*
 * Persistent announcement with plain accessors; visibility by department is kept separately in
 * NewsRightsPo records.
 */
package com.lc.ibps.common.system.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 公告：depId 为发布到的组织，expTime 过期后状态为 expired。
 */
public class NewsPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String title;
	protected String content;
	protected String depId;
	protected String isPublic;
	/**
	 * NewsDao.updateStatus sets this to expired once expTime has passed.
	 */
	protected String status;
	protected Date expTime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDepId() {
		return depId;
	}

	public void setDepId(String depId) {
		this.depId = depId;
	}

	public String getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getExpTime() {
		return expTime;
	}

	public void setExpTime(Date expTime) {
		this.expTime = expTime;
	}
}
