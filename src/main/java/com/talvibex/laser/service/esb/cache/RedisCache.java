package com.talvibex.laser.service.esb.cache;

import java.util.Set;

import redis.clients.jedis.Jedis;

/**
 * The Redis operations of the cache that SpringBootRedisUtil serves beside its own public methods.
 */
public interface RedisCache {

	String getJedisConfig(String key);

	long getDbSize(String key);

	Set<String> getAllKeys(String key);

	void sadd(String key, String... values);

	Set<String> smembers(String key);

	String spop(String key);

	void set(String key, String value, int expires);

	void setExpire(String key, int expires);

	void addVersion(Jedis shardedJedis, String key);
}
