/*
 * Exposes three cache-loading operations under the service id cacheLoadService. Each operation has
 * a code under amm.AmmMCache, takes no parameters (its paramStr is empty) and may throw any
 * Exception.
 */
package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "cacheLoadService", name = "缓存信息", description = "缓存信息")
public interface CacheLoadService{
	/**
	 * Cache加载
	 * @throws Exception
	 */
	@ApiMethod(code = "amm.AmmMCache.loadCache", name = "Cache加载", paramStr = "", description = "Cache加载")
	void loadCache() throws Exception;

	/**
	 * MonitorCache加载
	 * @throws Exception
	 */
	@ApiMethod(code = "amm.AmmMCache.loadMonitorCache", name = "MonitorCache加载", paramStr = "", description = "MonitorCache加载")
	void loadMonitorCache() throws Exception;
	
	/**
	 * PointCache加载
	 * @throws Exception
	 */
	@ApiMethod(code = "amm.AmmMCache.loadPointCache", name = "PointCache加载", paramStr = "", description = "PointCache加载")
	void loadPointCache() throws Exception;
}
