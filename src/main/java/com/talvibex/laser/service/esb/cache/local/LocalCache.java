package com.talvibex.laser.service.esb.cache.local;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * In-process cache that DisCacheImpl keeps in front of Redis: plain values by key, and hash maps
 * (key -> field -> value) for the Redis hash entries.
 * <p>
 * The store is named by cache manager name and cache name; two instances created with the same
 * names share one store. Null values are not stored - putting null removes the entry. Maps handed
 * out by getMapAll are copies, so callers can not change the cache through them.
 */
public class LocalCache {

	/** cache manager name -> cache name -> key -> value */
	private static final ConcurrentMap<String, ConcurrentMap<String, ConcurrentMap<String, Object>>> STORES = new ConcurrentHashMap<String, ConcurrentMap<String, ConcurrentMap<String, Object>>>();

	private final String cacheName;

	private final String cacheManagerName;

	private final ConcurrentMap<String, Object> store;

	public LocalCache(String cacheName, String cacheManagerName) {
		this.cacheName = cacheName;
		this.cacheManagerName = cacheManagerName;
		ConcurrentMap<String, ConcurrentMap<String, Object>> manager = STORES.computeIfAbsent(
				String.valueOf(cacheManagerName), k -> new ConcurrentHashMap<String, ConcurrentMap<String, Object>>());
		this.store = manager.computeIfAbsent(String.valueOf(cacheName), k -> new ConcurrentHashMap<String, Object>());
	}

	public Object get(String key) {
		if (null == key) {
			return null;
		}
		return store.get(key);
	}

	public void put(String key, Object value) {
		if (null == key) {
			return;
		}
		if (null == value) {
			store.remove(key);
			return;
		}
		store.put(key, value);
	}

	/**
	 * Removes the key, whether it holds a value or a hash map.
	 */
	public void del(String key) {
		if (null == key) {
			return;
		}
		store.remove(key);
	}

	public String getMap(String key, String field) {
		Map<String, String> map = map(key, false);
		if (null == map || null == field) {
			return null;
		}
		return map.get(field);
	}

	public void putMap(String key, String field, String value) {
		if (null == key || null == field) {
			return;
		}
		if (null == value) {
			delMap(key, field);
			return;
		}
		map(key, true).put(field, value);
	}

	/**
	 * A copy of the whole hash stored under the key, or null when there is none.
	 */
	public Map<String, String> getMapAll(String key) {
		Map<String, String> map = map(key, false);
		if (null == map) {
			return null;
		}
		return new HashMap<String, String>(map);
	}

	/**
	 * Replaces the whole hash stored under the key with the given entries (null values skipped).
	 */
	public void putMapAll(String key, Map<String, String> values) {
		if (null == key) {
			return;
		}
		if (null == values) {
			store.remove(key);
			return;
		}
		ConcurrentMap<String, String> map = new ConcurrentHashMap<String, String>();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			if (null != entry.getKey() && null != entry.getValue()) {
				map.put(entry.getKey(), entry.getValue());
			}
		}
		store.put(key, map);
	}

	public void delMap(String key, String... fields) {
		Map<String, String> map = map(key, false);
		if (null == map || null == fields) {
			return;
		}
		for (String field : fields) {
			if (null != field) {
				map.remove(field);
			}
		}
	}

	/**
	 * Removes every entry of this cache.
	 */
	public void clear() {
		store.clear();
	}

	public String getCacheName() {
		return cacheName;
	}

	public String getCacheManagerName() {
		return cacheManagerName;
	}

	@SuppressWarnings("unchecked")
	private ConcurrentMap<String, String> map(String key, boolean create) {
		if (null == key) {
			return null;
		}
		Object value = store.get(key);
		if (value instanceof ConcurrentMap) {
			return (ConcurrentMap<String, String>) value;
		}
		if (!create) {
			return null;
		}
		ConcurrentMap<String, String> map = new ConcurrentHashMap<String, String>();
		Object old = store.putIfAbsent(key, map);
		if (old instanceof ConcurrentMap) {
			return (ConcurrentMap<String, String>) old;
		}
		if (null != old) {
			// a plain value stood under the key: the hash replaces it
			store.put(key, map);
		}
		return map;
	}
}
