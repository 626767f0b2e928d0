/*
 * Gives callers the party entity service and the party user service through the IPartyEngine
 * interface. Both are injected lazily and returned without any change.
 */
package com.lc.ibps.org.engine;

import com.lc.ibps.api.org.engine.IPartyEngine;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：默认组织身份引擎类
 * </pre>
 */
@Service("defaultPartyEngine")
public class DefaultPartyEngine implements IPartyEngine {

	@Resource
	@Lazy
	private IPartyEntityService partyEntityService;

	@Resource
	@Lazy
	private IPartyUserService partyUserService;

	@Override
	public IPartyEntityService getPartyEntityService() {
		return this.partyEntityService;
	}

	@Override
	public IPartyUserService getPartyUserService() {
		return this.partyUserService;
	}

}
