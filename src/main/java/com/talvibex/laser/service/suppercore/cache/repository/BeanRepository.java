package com.talvibex.laser.service.suppercore.cache.repository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named region of in-memory CacheBeans (sessions of a socket connection, callers waiting for an
 * answer by message token...). newInstance returns the one repository of a region, so every
 * caller naming the region sees the same entries. Each region has its own MemoryCacheService,
 * which drops expired beans and can be shut down with the region's owner (a socket acceptor).
 */
public class BeanRepository {

	private static final Map<String, BeanRepository> REPOSITORIES = new ConcurrentHashMap<String, BeanRepository>();

	private final String region;
	private final CacheService cacheService;

	private BeanRepository(String region, CacheService cacheService) {
		this.region = region;
		this.cacheService = cacheService;
	}

	/**
	 * The repository of the region, created on first use.
	 */
	public static BeanRepository newInstance(String region) {
		BeanRepository repository = REPOSITORIES.get(region);
		if (null == repository) {
			repository = REPOSITORIES.computeIfAbsent(region, r -> new BeanRepository(r, new MemoryCacheService()));
		}
		return repository;
	}

	/**
	 * Stores a bean (a CacheBean) under the key.
	 */
	public void put(String key, Object bean) {
		cacheService.put(region, key, bean);
	}

	public Object get(String key) {
		return cacheService.get(region, key);
	}

	public Object remove(String key) {
		return cacheService.remove(region, key);
	}

	public String getRegion() {
		return region;
	}

	public CacheService getCacheService() {
		return cacheService;
	}

	/**
	 * The repository of the region kept in memory ("MEM", as the callers ask); the size argument
	 * is not needed by the in-memory store.
	 */
	public static BeanRepository newInstance(String region, String cacheType, int size) {
		return newInstance(region);
	}

	/**
	 * The repository of the region of the given cache type: "DIS" keeps its beans in the distributed
	 * cache under the name, any other type in memory.
	 */
	public static BeanRepository newInstance(String region, String cacheType, String name) {
		if (!"DIS".equals(cacheType)) {
			return newInstance(region);
		}
		return REPOSITORIES.computeIfAbsent(cacheType + "-" + region, r -> new BeanRepository(region, new DisCacheService(name)));
	}
}
