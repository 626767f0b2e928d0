/*
 * Generates serial numbers for identity records through a Redis counter. Every path builds a
 * SwiftConfig from the record with IdentityBuilder and calls RedisSwiftUtil.make. Real numbers use
 * the record's alias as the key, preview numbers add a TEST suffix, and previews are rolled back
 * by a decrementing make call on the same config. An empty record yields null, or no action for
 * recovery.
 */
package com.lc.ibps.common.system.strategy.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.system.helper.IdentityBuilder;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.components.cache.redis.RedisSwiftUtil;
import com.lc.ibps.components.cache.redis.constants.ChangeType;
import com.lc.ibps.components.cache.redis.entity.SwiftConfig;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class RedisIdentifyStrategy extends AbstractIdentifyStrategy  {

	@Resource
	@Lazy
	private IdentityRepository identityRepository;

	@Override
	public String next(IdentityPo identity) {
		if (BeanUtils.isEmpty(identity)) {
			return null;
		}
		SwiftConfig swiftConfig= new SwiftConfig();
		return genIdentity(identity, swiftConfig,false);
	}

	@Override
	public String testNext(IdentityPo identity) {
		if (BeanUtils.isEmpty(identity)) {
			return null;
		}
		SwiftConfig swiftConfig= new SwiftConfig();
		// The config keeps the TEST alias set here, so the decrement below rewinds the preview
		// counter by one step and repeated previews show the same number.
		String nextNo=genIdentity(identity, swiftConfig,true);
		swiftConfig.setStep(identity.getStep());
		swiftConfig.setChangeType(ChangeType.DECR);
		RedisSwiftUtil.Singleton.getInstance().make(swiftConfig);
		return nextNo;
	}
	
	@Override
	public String testNextMulti(IdentityPo identity) {
		if (BeanUtils.isEmpty(identity)) {
			return null;
		}
		StringBuilder always = new StringBuilder();
		identity.setInitValue(identity.getInitValue());
		SwiftConfig swiftConfig= new SwiftConfig();
		for (int i = 0; i < 5; i++) {
			always.append(genIdentity(identity, swiftConfig,true)).append("<br/>");
		}
		// Five previews advanced the counter by five steps, so with a step of 2 it is rewound by
		// 10.
		swiftConfig.setStep(identity.getStep()*5);
		swiftConfig.setChangeType(ChangeType.DECR);
		RedisSwiftUtil.Singleton.getInstance().make(swiftConfig);
		return always.toString();
	}

	@Override
	public void recover(IdentityPo identity) {
		if (BeanUtils.isEmpty(identity)) {
			return;
		}
		SwiftConfig swiftConfig= new SwiftConfig();
		// Unlike genIdentity, no alias override is applied here, so the one step decrement uses
		// whatever key IdentityBuilder sets.
		swiftConfig = IdentityBuilder.builderSwiftConfig(identity, swiftConfig);
		swiftConfig.setStep(identity.getStep());
		swiftConfig.setChangeType(ChangeType.DECR);
		RedisSwiftUtil.Singleton.getInstance().make(swiftConfig);
	}

	/**
	 * 根据流水号策略生成编号.
	 * @param identity 流水号实体类
	 * @param swiftConfig redis流水号工具类
	 * @return 流水号字符串
	 */
	private String genIdentity(IdentityPo identity,SwiftConfig swiftConfig,boolean isTest) {
		swiftConfig=IdentityBuilder.builderSwiftConfig(identity, swiftConfig);
		//为redis生产标识
		swiftConfig.setAlias(StringUtil.build(identity.getAlias(),isTest?"TEST":""));
		return 	RedisSwiftUtil.Singleton.getInstance().make(swiftConfig);
	}

}
