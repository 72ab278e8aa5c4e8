package com.talvibex.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The distributed cache (bean "disCache"): strings, lists, hashes and sets under keys, with the
 * values of the *Json methods kept as JSON. The "Ver" writers also bump the key's version so that
 * the local copies held by each application are reloaded; the "Remot" readers bypass those local
 * copies. Expiry times are in seconds.
 */
@SuppressWarnings("rawtypes")
public interface DisCache {

	void set(String key, String value);

	void set(String key, String value, int expires);

	/**
	 * Sets the value only when the key is absent; true when this call stored it.
	 */
	boolean setnx(String key, String value, int expires);

	void setJson(String key, Object value);

	void setJson(String key, Object value, int expires);

	void setJsonVer(String key, Object value);

	void append(String key, String value);

	String get(String key);

	String getRemot(String key);

	List getListJson(String key, Class clazz);

	List getListByMapJson(String key, Class clazz);

	Object getObjectJson(String key, Class clazz);

	Map getMapByListJson(String key, Class keyclazz, Class valueclazz);

	Map getRemotMapByListJson(String key, Class keyclazz, Class valueclazz);

	Map getMapByMapJson(String key, Class keyclazz, Class valueclazz);

	Map getMapJson(String key, Class keyclazz, Class valueclazz);

	Map getConcMapJson(String key, Class keyclazz, Class valueclazz);

	<T> Object getObject(String key, TypeReference<T> typeReference);

	/**
	 * Removes the key from the local copies and from the distributed cache.
	 */
	void del(String key);

	/**
	 * Removes the key from the local copies only.
	 */
	void delCache(String key);

	void setVer(String key, String value);

	void appendVer(String key, String value);

	void delVer(String key);

	void setList(String key, String... strings);

	void setListVer(String key, String... strings);

	List<String> blpop(String key);

	List<String> brpop(String key);

	List<String> getList(String key, long start, long end);

	String lpop(String key);

	String rpop(String key);

	void setMap(String key, String field, String value);

	String getMap(String key, String field);

	String getRemotMap(String key, String field);

	/**
	 * One field of a hash, read from JSON into the class.
	 */
	<T> Object getMapJson(String key, String field, Class<T> keyclazz);

	<T> Object getRemotMapJson(String key, String field, Class<T> keyclazz);

	List getMapListJson(String key, String field, Class keyclazz);

	List getRemotMapListJson(String key, String field, Class<?> keyclazz);

	Map<?, ?> getMapMapJson(String key, String field, Class<?> keyclazz, Class<?> keyclazzy);

	Map<?, ?> getRemotMapMapJson(String key, String field, Class<?> keyclazz, Class<?> keyclazzy);

	Map<String, String> getMapAll(String key);

	Map<String, String> getRemotMapAll(String key);

	List<String> getMap(String key, String... fields);

	void delMap(String key, String... fields);

	void setMap(String key, Map<String, String> hash);

	void setMapVer(String key, String field, String value);

	void delMapVer(String key, String... fields);

	void setMapVer(String key, Map<String, String> hash);

	void sadd(String key, String... values);

	String spop(String key);

	Set<String> smembers(String key);

	void setExpire(String key, int expires);

	// 412-420_pm: counters and plain values
	Double incr(String key, double delta);

	Long incr(String key, Long delta);

	void setObject(String key, Object value);

	Object getObject(String key);
}
