/*
 * Stores CacheBean values in memory, grouped by region, and clears them out with recycler tasks on
 * a single scheduled thread. Each recycler removes expired beans. It also completes any bean's
 * pending future once a result appears under the bean's cache key in the distributed map, and then
 * deletes that remote entry. The first put into a region starts that region's recycler, so the
 * period must be set before that point.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.CacheService;
import com.talvibex.laser.service.suppercore.cache.repository.MemoryCacheService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MemoryCacheServiceExt implements CacheService {

	private static final SupperLogUtil logger = new SupperLogUtil(MemoryCacheService.class);

	private ConcurrentHashMap<String, Map<String, CacheBean>> cacheMap = new ConcurrentHashMap<String, Map<String, CacheBean>>();
	/**
	 * A single scheduled thread runs every recycler, so the sweeps run one after another; shutdown
	 * stops all of them.
	 */
	private ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
	private int period = 100;
	public MemoryCacheServiceExt() {
		// A blank key makes the recycler sweep every region, repeated every five minutes; the
		// constructor that takes a period does not start this sweep.
		this.service.scheduleAtFixedRate(new Recycler(""), 0, 5,TimeUnit.MINUTES);
	}
 
	public MemoryCacheServiceExt(int period) {
		this.period = period;
	}

	 
	public void put(String region, String key, Object value) {
		// Values must be CacheBean instances, or this cast throws ClassCastException.
		CacheBean bean = (CacheBean) value;
		Map<String, CacheBean> map = cacheMap.get(region);
		if (map == null) {
			map = new ConcurrentHashMap<String, CacheBean>();
			if (cacheMap.putIfAbsent(region, map) != null) {
				map = cacheMap.get(region);
			}
			// The recycler for a region is scheduled only by the put that first found the region
			// missing; with period 100, that region is scanned every 100 ms.
			service.scheduleAtFixedRate(new Recycler(region), 0, period,TimeUnit.MILLISECONDS);
		}
		// A duplicate key replaces the old bean and is only logged.
		if (map.put(key, bean) != null) {
			logger.warn("[CacheService]key not unique,key:" + key);
		}
	}

	 
	public Object get(String region, String key) {
		Map<String, CacheBean> map = cacheMap.get(region);
		return (map == null ? null : map.get(key));
	}

	 
	public Object remove(String region, String key) {
		Map<String, CacheBean> map = cacheMap.get(region);
		return (map == null ? null : map.remove(key));
	}

	 
	public void shutdown() {
		this.service.shutdownNow();
	}

	class Recycler implements Runnable {
		private String key;

		public Recycler(String key) {
			this.key=key;
		}
		public void run() {
			// A blank key means the five-minute sweep over all regions; otherwise only the named
			// region is scanned.
			if(StringUtils.isBlank(key)){
				  Iterator<Map.Entry<String, Map<String, CacheBean>>> entryIterator = cacheMap.entrySet().iterator();  
			        while(entryIterator.hasNext()){  
			            Map.Entry<String, Map<String, CacheBean>> mapEntry = entryIterator.next();  
			            Map<String, CacheBean> map = mapEntry.getValue();  
			            timerun(map);
			        }  
			} else {
				Map<String, CacheBean> cached =(Map<String, CacheBean>) cacheMap.get(key);
				timerun(cached);
			}
		}
		
		// drops expired beans and completes pending futures whose result has arrived in the distributed map
		private void timerun(Map<String, CacheBean> map){
			if(null==map||map.isEmpty()){
				return;
			}
			Iterator<Map.Entry<String, CacheBean>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				try{
				Map.Entry<String, CacheBean> entry = iter.next();
				CacheBean bean = entry.getValue();
				// Expired beans are dropped before the future check, so their futures are never
				// completed here.
				if (bean != null && bean.isExpired()) {
					logger.info("[CacheService]bean expired,obj:" + bean);
					iter.remove();
					continue;
				}
				if(null!=bean.getFuture()&&StringUtils.isNotBlank(bean.getCacheKey())){
					// The bean's value is used as the field name in the distributed map stored
					// under its cache key.
					Object obj=SupDisUtil.getRemotMap(bean.getCacheKey(), (String) bean.getValue());
					if(null!=obj){
						bean.getFuture().setDone(obj);
						iter.remove();
						// The remote field is deleted only after the future is completed and the
						// local entry is removed.
						SupDisUtil.delMap(bean.getCacheKey(), new String[]{(String) bean.getValue()});
					} 
				} 
				} catch (Exception e){
					// A failure is logged and the loop goes on to the next entry, so one bad bean
					// does not stop the sweep.
					logger.error("[CacheService]bean e",e);
				}
			}
		}
	}

	public ConcurrentHashMap<String, Map<String, CacheBean>> getCacheMap() {
		return cacheMap;
	}

	public void setCacheMap(ConcurrentHashMap<String, Map<String, CacheBean>> cacheMap) {
		this.cacheMap = cacheMap;
	}

	public ScheduledExecutorService getService() {
		return service;
	}

	public void setService(ScheduledExecutorService service) {
		this.service = service;
	}

	public int getPeriod() {
		return period;
	}

	/**
	 * Only regions created after this call use the new period, because each recycler reads the
	 * period when its region is first created.
	 */
	public void setPeriod(int period) {
		this.period = period;
	}

}
