package com.talvibex.laser.service.esb.core.cache.dis;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.suppercore.cache.dis.DisCache;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static facade of the router core over the distributed cache (bean "disCache", found through
 * SupDisUtil.getDisCache()); every method passes its arguments on unchanged. "Ver" methods also
 * bump the key's version so that local copies reload; "Remot" methods read the shared store,
 * bypassing the local copy.
 */
@SuppressWarnings("rawtypes")
public class DisUtil {

	public static DisCache getDisCache() {
		return SupDisUtil.getDisCache();
	}

	public static void set(String key, String value) {
		getDisCache().set(key, value);
	}

	public static void set(String key, String value, int expires) {
		getDisCache().set(key, value, expires);
	}

	public static boolean setnx(String key, String value, int expires) {
		return getDisCache().setnx(key, value, expires);
	}

	public static void setJson(String key, Object value) {
		getDisCache().setJson(key, value);
	}

	public static void setJson(String key, Object value, int expires) {
		getDisCache().setJson(key, value, expires);
	}

	public static void setJsonVer(String key, Object value) {
		getDisCache().setJsonVer(key, value);
	}

	public static void append(String key, String value) {
		getDisCache().append(key, value);
	}

	public static String get(String key) {
		return getDisCache().get(key);
	}

	public static String getRemot(String key) {
		return getDisCache().getRemot(key);
	}

	public static List getListJson(String key, Class clazz) {
		return getDisCache().getListJson(key, clazz);
	}

	public static List getListByMapJson(String key, Class clazz) {
		return getDisCache().getListByMapJson(key, clazz);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getObjectJson(String key, Class<T> clazz) {
		return (T) getDisCache().getObjectJson(key, clazz);
	}

	public static Map getMapByListJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getMapByListJson(key, keyclazz, valueclazz);
	}

	public static Map getRemotMapByListJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getRemotMapByListJson(key, keyclazz, valueclazz);
	}

	public static Map getMapByMapJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getMapByMapJson(key, keyclazz, valueclazz);
	}

	/**
	 * The whole value of key read as a map (two Class arguments); see the three-argument form
	 * with a field for one hash field.
	 */
	public static Map getMapJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getMapJson(key, keyclazz, valueclazz);
	}

	public static Map getConcMapJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getConcMapJson(key, keyclazz, valueclazz);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getObject(String key, TypeReference<T> typeReference) {
		return (T) getDisCache().getObject(key, typeReference);
	}

	public static void del(String key) {
		getDisCache().del(key);
	}

	public static void setVer(String key, String value) {
		getDisCache().setVer(key, value);
	}

	public static void appendVer(String key, String value) {
		getDisCache().appendVer(key, value);
	}

	public static void delVer(String key) {
		getDisCache().delVer(key);
	}

	public static void setList(String key, String... strings) {
		getDisCache().setList(key, strings);
	}

	public static void setListVer(String key, String... strings) {
		getDisCache().setListVer(key, strings);
	}

	public static List<String> blpop(String key) {
		return getDisCache().blpop(key);
	}

	public static List<String> brpop(String key) {
		return getDisCache().brpop(key);
	}

	public static List<String> getList(String key, long start, long end) {
		return getDisCache().getList(key, start, end);
	}

	public static String lpop(String key) {
		return getDisCache().lpop(key);
	}

	public static String rpop(String key) {
		return getDisCache().rpop(key);
	}

	public static void setMap(String key, String field, String value) {
		getDisCache().setMap(key, field, value);
	}

	public static String getMap(String key, String field) {
		return getDisCache().getMap(key, field);
	}

	/**
	 * One hash field read as keyclazz.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getMapJson(String key, String field, Class<T> keyclazz) {
		return (T) getDisCache().getMapJson(key, field, keyclazz);
	}

	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> getMapMapJson(String key, String field, Class<K> keyclazz, Class<V> valueclazz) {
		return (Map<K, V>) getDisCache().getMapMapJson(key, field, keyclazz, valueclazz);
	}

	public static List getMapListJson(String key, String field, Class keyclazz) {
		return getDisCache().getMapListJson(key, field, keyclazz);
	}

	public static String getRemotMap(String key, String field) {
		return getDisCache().getRemotMap(key, field);
	}

	public static Map<String, String> getRemotMapAll(String key) {
		return getDisCache().getRemotMapAll(key);
	}

	public static Map<String, String> getMapAll(String key) {
		return getDisCache().getMapAll(key);
	}

	public static List<String> getMap(String key, String... fields) {
		return getDisCache().getMap(key, fields);
	}

	public static void delMap(String key, String... fields) {
		getDisCache().delMap(key, fields);
	}

	public static void setMap(String key, Map<String, String> hash) {
		getDisCache().setMap(key, hash);
	}

	public static void setMapVer(String key, String field, String value) {
		getDisCache().setMapVer(key, field, value);
	}

	public static void delMapVer(String key, String... fields) {
		getDisCache().delMapVer(key, fields);
	}

	public static void setMapVer(String key, Map<String, String> hash) {
		getDisCache().setMapVer(key, hash);
	}

	public static void sadd(String key, String... values) {
		getDisCache().sadd(key, values);
	}

	public static String spop(String key) {
		return getDisCache().spop(key);
	}

	public static Set<String> smembers(String key) {
		return getDisCache().smembers(key);
	}

	public static void setExpire(String key, int expires) {
		getDisCache().setExpire(key, expires);
	}

	// 412-420_pm: counters and plain values the promotion service keeps
	public static Double incr(String key, double delta) {
		return getDisCache().incr(key, delta);
	}

	public static Long incr(String key, Long delta) {
		return getDisCache().incr(key, delta);
	}

	public static void setObject(String key, Object value) {
		getDisCache().setObject(key, value);
	}

	public static Object getObject(String key) {
		return getDisCache().getObject(key);
	}
}
