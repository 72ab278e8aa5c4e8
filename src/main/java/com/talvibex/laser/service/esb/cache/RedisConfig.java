package com.talvibex.laser.service.esb.cache;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Cache settings. When testUrl is set, SpringBootRedisUtil hands its reads and writes to the
 * platform at that address (its /laserIr entry) instead of the local Redis.
 */
@Component("redisConfig")
public class RedisConfig {

	@Value("${spring.redis.testUrl:}")
	private String testUrl;

	public String getTestUrl() {
		return testUrl;
	}

	public void setTestUrl(String testUrl) {
		this.testUrl = testUrl;
	}
}
