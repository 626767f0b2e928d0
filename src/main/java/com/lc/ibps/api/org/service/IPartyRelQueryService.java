package com.lc.ibps.api.org.service;

public interface IPartyRelQueryService {

	boolean isExistPosRelation(String id, String roleID, String type);

	String getByMSB(String mainPid, String subPid, String partyRelType);
}
