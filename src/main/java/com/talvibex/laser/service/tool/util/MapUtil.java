package com.talvibex.laser.service.tool.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe map helpers, and helpers for maps of lists (one list per key).
 */
public class MapUtil {

	private MapUtil() {
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return null == map || map.isEmpty();
	}

	public static boolean isNotEmpty(Map<?, ?> map) {
		return !isEmpty(map);
	}

	/** The value under the key, or null when the map is null. */
	public static <K, V> V get(Map<K, V> map, Object key) {
		if (null == map) {
			return null;
		}
		return map.get(key);
	}

	/**
	 * The list held under the key; an empty list is created and stored first when there is none,
	 * so adding to the returned list changes the map.
	 */
	public static <K, V> List<V> getList(Map<K, List<V>> map, K key) {
		List<V> list = map.get(key);
		if (null == list) {
			list = new ArrayList<V>();
			map.put(key, list);
		}
		return list;
	}

	/** Appends the value to the list held under the key (creating the list when needed). */
	public static <K, V> void put(Map<K, List<V>> map, K key, V value) {
		getList(map, key).add(value);
	}

	/**
	 * The map held under the key; an empty map is created and stored first when there is none, so
	 * changing the returned map changes the outer one.
	 */
	public static <K, K2, V> Map<K2, V> getSubMap(Map<K, Map<K2, V>> map, K key) {
		Map<K2, V> sub = map.get(key);
		if (null == sub) {
			sub = new HashMap<K2, V>();
			map.put(key, sub);
		}
		return sub;
	}

	/**
	 * A new map with the same entries (a shallow copy); null for null.
	 */
	public static <K, V> Map<K, V> clone(Map<K, V> map) {
		if (null == map) {
			return null;
		}
		return new java.util.HashMap<K, V>(map);
	}

	/** The properties of a bean (its class's and its superclasses' fields, static ones left out) that hold a value, by name. */
	public static Map<String, Object> castMapByObject(Object obj) {
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		if (null == obj) {
			return map;
		}
		for (Class<?> c = obj.getClass(); null != c && Object.class != c; c = c.getSuperclass()) {
			for (java.lang.reflect.Field f : c.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || map.containsKey(f.getName())) {
					continue;
				}
				try {
					f.setAccessible(true);
					Object v = f.get(obj);
					if (null != v) {
						map.put(f.getName(), v);
					}
				} catch (IllegalAccessException | RuntimeException e) {
					// a field that can't be read is left out
				}
			}
		}
		return map;
	}

	/**
	 * The value under key as a Boolean: a Boolean as is, anything else by its text; null when absent.
	 */
	public static Boolean getBoolean(Map<String, Object> map, String key) {
		if (map == null || map.get(key) == null) {
			return null;
		}
		Object value = map.get(key);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		return Boolean.valueOf(String.valueOf(value));
	}

	/** The properties of a bean that hold a value, by name, as text (castMapByObject's values by String.valueOf; dates as yyyy-MM-dd HH:mm:ss). */
	public static Map<String, String> castMap(Object obj) {
		Map<String, String> map = new java.util.HashMap<String, String>();
		for (Map.Entry<String, Object> e : castMapByObject(obj).entrySet()) {
			Object v = e.getValue();
			map.put(e.getKey(), v instanceof java.util.Date
					? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((java.util.Date) v) : String.valueOf(v));
		}
		return map;
	}
}
