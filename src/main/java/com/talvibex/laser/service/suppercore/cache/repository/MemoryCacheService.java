/*
 * An in-memory cache of CacheBeans grouped by region, with scheduled Recycler tasks that sweep out
 * expired beans. A sweep also completes beans that carry a future: it reads the hash field named
 * by the bean's value under its cacheKey through SupDisUtil. When that field is present, the sweep
 * sets the future done, removes the bean and deletes the remote field. put requires each value to
 * be a CacheBean.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MemoryCacheService  implements CacheService {
    private static final SupperLogUtil logger = new SupperLogUtil(MemoryCacheService.class);
    @SuppressWarnings("rawtypes")
    private ConcurrentHashMap<String, Map<String, CacheBean>> cacheMap =
            new ConcurrentHashMap<String, Map<String, CacheBean>>();
    /**
     * A single thread runs every Recycler task, so all sweeps run one after another, never in
     * parallel.
     */
    private ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
    private int period = 100;// 回收间隔

    /**
     * Schedules a sweep of all regions every five minutes, in addition to the per-region sweeps
     * that put starts.
     */
    public MemoryCacheService() {
        this.service.scheduleAtFixedRate(new Recycler(""), 0, 5, TimeUnit.MINUTES);
    }

    /**
     * This constructor sets the per-region sweep interval only; it schedules no all-region sweep.
     */
    public MemoryCacheService(int period) {
        this.period = period;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void put(String region, String key, Object value) {
        // The cast throws ClassCastException for any value that is not a CacheBean.
        CacheBean bean = (CacheBean) value;
        Map<String, CacheBean> map = cacheMap.get(region);
        if (map == null) {
            map = new ConcurrentHashMap<String, CacheBean>();
            // If another thread created the region first, its map is used, so both puts land in
            // the same map.
            if (cacheMap.putIfAbsent(region, map) != null) {
                map = cacheMap.get(region);
            }
            // Each new region gets its own sweep, every period milliseconds (100 by default),
            // starting immediately.
            this.service.scheduleAtFixedRate(new Recycler(region), 0, this.period, TimeUnit.MILLISECONDS);
        }

        // A repeated key replaces the earlier bean and only logs a warning.
        if (map.put(key, bean) != null) {
            logger.warn("[CacheService]key not unique,key:" + key);
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object get(String region, String key) {
        Map<String, CacheBean> map = cacheMap.get(region);
        return map == null ? null : map.get(key);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object remove(String region, String key) {
        Map<String, CacheBean> map = cacheMap.get(region);
        return map == null ? null : map.remove(key);
    }

    @Override
    public void shutdown() {
        this.service.shutdownNow();
    }

    /**
     * 回收线程，定时清除回收过期的key
     */
    class Recycler implements Runnable {
        private String key;

        public Recycler(String key) {
            this.key = key;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void run() {

            // A blank key marks the all-region sweep started by the default constructor; any other
            // key sweeps only that region.
            if (StringUtils.isBlank(key)) {
                for (Entry<String, Map<String, CacheBean>> mapEntry : cacheMap.entrySet()) {
                    Map<String, CacheBean> map = mapEntry.getValue();
                    timerun(map);
                }
            } else {
                Map<String, CacheBean> map = cacheMap.get(key);
                timerun(map);
            }
        }

		private void timerun(Map<String, CacheBean> map) {
			if(null == map || map.isEmpty())
				return;
			// The iterator over a ConcurrentHashMap tolerates concurrent puts and removes, so
			// iter.remove() is allowed while other threads write.
			Iterator<Entry<String, CacheBean>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
			    try {
				Entry<String, CacheBean> entry = iter.next();
				CacheBean bean = entry.getValue();
				if (bean != null && bean.isExpired()) {
				    logger.info("[CacheService]bean expired,obj:" + bean);
				    iter.remove();
				    continue;
				}
				// Beans without a future or cacheKey just wait to expire; only beans with both are
				// matched against remote data.
				if (null == bean.getFuture() || StringUtils.isBlank(bean.getCacheKey()))
				    continue;
				// The bean's value is used as the hash field name, so beans of this kind must
				// store a String value.
				Object obj = SupDisUtil.getRemotMap(bean.getCacheKey(),(String) bean.getValue());
				if (null != obj) {
				    bean.getFuture().setDone(obj);
				    iter.remove();
				    SupDisUtil.delMap(bean.getCacheKey(),(String) bean.getValue());
				}
			    } catch (Exception e) {
				logger.error("[CacheService]bean e", e);
			    }
			}
		}
    }
}
