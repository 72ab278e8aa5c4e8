package com.talvibex.laser.service.suppercore.cache.repository;

/**
 * Store of CacheBeans by region and key, with expired entries removed in the background.
 */
public interface CacheService {

	void put(String region, String key, Object value);

	Object get(String region, String key);

	Object remove(String region, String key);

	/**
	 * Stops the background removal.
	 */
	void shutdown();
}
