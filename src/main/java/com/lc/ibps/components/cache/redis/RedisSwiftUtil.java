/*
 * Generates formatted serial numbers from one Redis counter per alias, shared through a single
 * instance. make changes the counter with INCRBY or DECRBY, so the change is atomic in Redis;
 * format then pads the value and fills the date tokens of the template.
 */
package com.lc.ibps.components.cache.redis;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.cache.redis.constants.ChangeType;
import com.lc.ibps.components.cache.redis.entity.SwiftConfig;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Redis 流水号：计数存于键 ibps:swift:&lt;alias&gt;，服务器为设置 spring.redis.host / spring.redis.port。
 */
public class RedisSwiftUtil {

	private static final String KEY_PREFIX = "ibps:swift:";

	private final JedisPool pool;

	private RedisSwiftUtil() {
		pool = new JedisPool(AppUtil.getProperty("spring.redis.host", "127.0.0.1"),
				AppUtil.getProperty("spring.redis.port", Integer.class, 6379));
	}

	/**
	 * Holder idiom: INSTANCE, and with it the JedisPool, is built when getInstance is first
	 * called.
	 */
	public static class Singleton {
		private static final RedisSwiftUtil INSTANCE = new RedisSwiftUtil();

		private Singleton() {}

		public static RedisSwiftUtil getInstance() {
			return INSTANCE;
		}
	}

	/**
	 * 计数按 step 增（首次为 initValue）或减，返回按规则格式化的新值。
	 */
	public String make(SwiftConfig config) {
		String key = KEY_PREFIX + config.getAlias();
		long value;
		try (Jedis jedis = pool.getResource()) {
			// DECR has no seeding, so a missing key counts down from 0; for example, step 1 gives
			// -1.
			if (config.getChangeType() == ChangeType.DECR) {
				value = jedis.decrBy(key, config.getStep());
			} else {
				// SETNX seeds initValue - step only while the key is absent, so the incrBy below
				// returns initValue on first use; for example, initValue 1 and step 1 seed 0, and
				// the call returns 1.
				jedis.setnx(key, String.valueOf(config.getInitValue() - config.getStep()));
				value = jedis.incrBy(key, config.getStep());
			}
		}
		return format(config, value);
	}

	private String format(SwiftConfig config, long value) {
		StringBuilder no = new StringBuilder(String.valueOf(value));
		// Left-pads with zeros up to noLength and keeps longer values whole; for example, 7 with
		// noLength 4 gives 0007.
		while (no.length() < config.getNoLength()) {
			no.insert(0, '0');
		}
		// A null rule yields just the padded number.
		String rule = config.getRegulation() == null ? "{NO}" : config.getRegulation();
		Date now = new Date();
		// Every token is formatted from the same 'now', so all date parts agree.
		for (String part : new String[] { "yyyy", "yy", "MM", "dd" }) {
			rule = rule.replace("{" + part + "}", new SimpleDateFormat(part).format(now));
		}
		return rule.replace("{NO}", no);
	}
}
