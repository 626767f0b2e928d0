/*
 * Static helper that copies a numbering rule's alias, pattern and counter settings into the Redis
 * numbering config it is given, then returns that same config.
 */
package com.lc.ibps.common.system.helper;

import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.components.cache.redis.entity.SwiftConfig;

/**
 * 由流水号规则填写 Redis 流水号配置。
 */
public class IdentityBuilder {

	private IdentityBuilder() {}

	/**
	 * Fills the passed config in place and returns it, so callers can chain or ignore the result.
	 */
	public static SwiftConfig builderSwiftConfig(IdentityPo identity, SwiftConfig swiftConfig) {
		swiftConfig.setAlias(identity.getAlias());
		swiftConfig.setRegulation(identity.getRegulation());
		// Null fields fall back to length 0, start 1 and step 1, the same start and step that a
		// new IdentityPo holds.
		swiftConfig.setNoLength(identity.getNoLength() == null ? 0 : identity.getNoLength());
		swiftConfig.setInitValue(identity.getInitValue() == null ? 1 : identity.getInitValue());
		swiftConfig.setStep(identity.getStep() == null ? 1 : identity.getStep());
		return swiftConfig;
	}
}
