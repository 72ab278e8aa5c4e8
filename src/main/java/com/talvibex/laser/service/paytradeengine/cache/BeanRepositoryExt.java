/*
 * Keeps one cache repository per region name in a static map, so every call to newInstance with
 * the same region returns the same object. The region's backing CacheService is chosen only on the
 * first request and kept afterwards. Instance put, get and remove calls pass the repository's own
 * region to that service unless the caller names another region.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.suppercore.cache.repository.CacheService;
import com.talvibex.laser.service.suppercore.cache.repository.DisCacheService;
import com.talvibex.laser.service.suppercore.cache.repository.MemoryCacheService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

public class BeanRepositoryExt {

	protected static final OpenLogUtil logger = new OpenLogUtil(
			BeanRepositoryExt.class);
	public static final String TYPE_MEM = "MEM";
	public static final String TYPE_DIS = "DIS";
	private static final String DEFAULT_REGION = "DEFAULT";
	/**
	 * Holds the region-to-repository registry shared by all callers; it is only written inside the
	 * lock in newInstance.
	 */
	private static ConcurrentHashMap<String, BeanRepositoryExt> map = new ConcurrentHashMap<String, BeanRepositoryExt>();
	private static Object lock = new Object();

	private String region;
	/**
	 * Used by the one-argument constructor; newInstance always passes its own service through the
	 * two-argument constructor instead.
	 */
	private CacheService cacheService = new MemoryCacheService();

	public BeanRepositoryExt(String region) {
		this.region = region;
	}

	public BeanRepositoryExt(String region, CacheService cacheService) {
		this.region = region;
		this.cacheService = cacheService;
	}
 

	public static BeanRepositoryExt newInstance() {
		return newInstance(DEFAULT_REGION,TYPE_MEM,(String) null);
	}

	public static BeanRepositoryExt newInstance(String region) {
		return newInstance(region, TYPE_MEM,(String) null);
	}

	/**
	 * If the region already exists, its repository is returned unchanged and type and typeName are
	 * ignored, so a later call cannot switch its backing service.
	 */
	public static BeanRepositoryExt newInstance(String region,String type,
			Object typeName) {
		synchronized (lock) {
			logger.info("**********BeanRepositoryExt****newInstance*****>"+"start");
			if (StringUtils.isBlank(type))
				type = TYPE_MEM;
			BeanRepositoryExt bean = map.get(region);
			if (bean == null) {
				CacheService o;
				// Any non-blank type other than MEM builds a DisCacheService, with typeName cast
				// to String.
				if(!TYPE_MEM.equals(type)){
					o =new DisCacheService((String) typeName);
				} else {
					if(null!=typeName){
						// typeName is read as the recycle period in milliseconds: "50" gives a 50
						// ms sweep per region, and a non-numeric value throws
						// NumberFormatException.
						o =new MemoryCacheServiceExt(Integer.parseInt(typeName+""));
					} else {
						o =new MemoryCacheServiceExt();
					}
				}
				BeanRepositoryExt temp = new BeanRepositoryExt(region,o);
				// A repository that loses the insert shuts down its new service so that service's
				// scheduler thread does not linger.
				if (map.putIfAbsent(region, temp) != null) {
					temp.getCacheService().shutdown();
				}
			}
			// Reads the map again so the caller gets whichever repository is stored for the
			// region.
			return map.get(region);
		}
	}

	public void put( String key, Object bean) {
		put(region, key, bean);
	}

	public void put(String region, String key, Object bean) {
		cacheService.put(region, key, bean);
	}
	
	public Object get( String key) {
		return get(region, key);
	}

	public Object get( String region, String key) {
		return cacheService.get(region, key);
	}
	
	public Object remove(String key) {
		return remove(region, key);
	}

	public Object remove(String region, String key) {
		return cacheService.remove(region, key);
	}

	public String getRegion() {
		return region;
	}
 
	public CacheService getCacheService() {
		return cacheService;
	}

}
