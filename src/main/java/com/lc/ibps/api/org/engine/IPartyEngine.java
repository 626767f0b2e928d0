/*
 * Entry point that hands out the party entity service and the party user service.
 */
package com.lc.ibps.api.org.engine;

import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;

/**
 * 组织身份引擎。
 */
public interface IPartyEngine {

	IPartyEntityService getPartyEntityService();

	IPartyUserService getPartyUserService();
}
