/*
 * Directed link from mainPid to subPid, where biz says which kind of relation the link is.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者关系：mainPid 与 subPid 的 biz 关系（PartyRelType 的 key）。
 */
public class PartyRelPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String mainPid;
	protected String subPid;
	/**
	 * Holds the PartyRelType key as a string; PartyEmployeeRepositoryImpl filters superior and
	 * subordinate queries with PartyRelType.UNDER.key().
	 */
	protected String biz;

	public String getMainPid() {
		return mainPid;
	}

	public void setMainPid(String mainPid) {
		this.mainPid = mainPid;
	}

	public String getSubPid() {
		return subPid;
	}

	public void setSubPid(String subPid) {
		this.subPid = subPid;
	}

	public String getBiz() {
		return biz;
	}

	public void setBiz(String biz) {
		this.biz = biz;
	}
}
