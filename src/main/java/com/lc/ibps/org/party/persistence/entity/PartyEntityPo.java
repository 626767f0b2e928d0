/*
 * Concrete party entity over the shared columns of PartyEntityTbl, with a JSON-array factory built
 * on JacksonUtil.getDTOList.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

/**
 * 参与者实体：组织、岗位、角色。
 */
public class PartyEntityPo extends PartyEntityTbl {
	private static final long serialVersionUID = 1L;

	public static List<PartyEntityPo> fromJsonArrayString(String json) {
		return JacksonUtil.getDTOList(json, PartyEntityPo.class);
	}
}
