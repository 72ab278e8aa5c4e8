/*
 * Serves reads from three in-process LocalCache stores (strings, hash fields, parsed objects) and
 * refreshes them from a remote store reached through SpringBootRedisUtil, while writes go straight
 * to the remote store. Each local read first asks rometflag whether the key bypasses local
 * caching. It then asks exesync whether the copy is stale, judged by a per-key sync period and by
 * comparing the remote value under key plus "-ver" with the version recorded here. After a reload,
 * exesyncUpdate records time and version in timeMap and versionMap for the next exesync call.
 */
package com.talvibex.laser.service.esb.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.esb.cache.local.LocalCache;
import com.talvibex.laser.service.suppercore.cache.dis.DisCache;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

@Service("disCache")
@DependsOn("supSpringApplicationContextUtil")
public class DisCacheImpl implements DisCache {
	protected final SupperLogUtil logger = new SupperLogUtil(this
			.getClass());
	/**
	 * Default sync period of 300000 ms (1000 * 60 * 5, five minutes), used when the remote
	 * "synctimer" hash has no usable entry for a key.
	 */
	private static final Long SYNC_TIME = 1000l * 60 * 5;
	private static final String stringCache="StringCache";
	private static final String mapCache="MapCache";
	private static final String OBJECT_CACHE = "ObjectCache";
	/**
	 * Version meaning the remote store has no version or failed; readers record it after a remote
	 * error, and being negative it makes the next version check order a reload.
	 */
	public static final String redis_ver="-1";
	/**
	 * Placeholder versions for nothing recorded locally; being negative, they make the comparisons
	 * in both exesync overloads choose a reload.
	 */
	public static final String vm_cver="-2";
	public static final String vm_ccver="-2";
	/**
	 * Last loaded version per cache key, stored under the bare key for whole-key reads and under
	 * key-field for field reads; exesync compares these with the remote version.
	 */
	private Map<String, String> versionMap=new java.util.concurrent.ConcurrentHashMap<String, String>();
	/**
	 * Millisecond time of the last reload per key or key-field; a missing entry makes exesync
	 * order a first load.
	 */
	private Map<String, Long> timeMap=new java.util.concurrent.ConcurrentHashMap<String, Long>();
	/**
	 * Sync period per key, filled lazily by getSyncTime; nothing in this class removes entries, so
	 * a period read once stays until the map is replaced through the setter.
	 */
	private Map<String, Long> timeValueMap = new java.util.concurrent.ConcurrentHashMap<String, Long>();

	/**
	 * The three local stores are static and so shared by every instance of this class in the JVM,
	 * while the version and time maps above belong to each instance.
	 */
	private static final LocalCache stringLocalCache = new LocalCache(stringCache,"defcmname");
	private static final LocalCache mapLocalCache = new LocalCache(mapCache,"defcmname");
	private static final LocalCache objectLocalCache = new LocalCache(OBJECT_CACHE,"defcmname");
	@Autowired
	SpringBootRedisUtil springBootRedisUtil;
	
	

	public void setSpringBootRedisUtil(SpringBootRedisUtil springBootRedisUtil) {
		this.springBootRedisUtil = springBootRedisUtil;
	}

	public Map<String, Long> getTimeValueMap() {
		return timeValueMap;
	}

	public void setTimeValueMap(Map<String, Long> timeValueMap) {
		this.timeValueMap = timeValueMap;
	}

	public Map<String, String> getVersionMap() {
		return versionMap;
	}

	public void setVersionMap(Map<String, String> versionMap) {
		this.versionMap = versionMap;
	}

	public Map<String, Long> getTimeMap() {
		return timeMap;
	}

	public void setTimeMap(Map<String, Long> timeMap) {
		this.timeMap = timeMap;
	}
	
	/**
	 * Returns the sync period for a key in milliseconds, reading the "synctimer" hash field named
	 * by the key once and memoising it. A blank entry or the "redis.error" sentinel gives the
	 * 300000 ms default; a non-numeric entry makes Long.valueOf throw NumberFormatException. The
	 * value -1 means bypass local caching (see rometflag) and 0 is handled differently by each
	 * exesync overload.
	 */
	private Long getSyncTime(String key){
		Long syncTime = this.getTimeValueMap().get(key);
		if (null == syncTime) {
			String st = springBootRedisUtil.getMap("synctimer", key);
			if("redis.error".equals(st)||StringUtils.isBlank(st)){
				syncTime=SYNC_TIME;
			}else{
				syncTime=Long.valueOf(st);
			}
			this.getTimeValueMap().put(key, syncTime);
		}
		return syncTime;
	}

	/**
	 * Decides whether one hash field must be reloaded, returning a CacheBean whose flag means
	 * reload and whose version, once the period has passed, is the remote version to record.
	 * Unlike the whole-key overload, a sync period of 0 here means never reload after the first
	 * load. Example: whole-key version "5", field version "3", remote "4": 4 <= 5 and 4 > 3, so
	 * the field reloads; with field version "4" it stays local.
	 */
	private CacheBean exesync(String key,String field,Long ctime){
		CacheBean cacheBean = new CacheBean();
		cacheBean.setFlag(false);
		//不使用本地缓存
		boolean local=rometflag(key);
		if(local){//不使用本地缓存时每次都从远程获取
			cacheBean.setFlag(true);
			return cacheBean;
		}
		Long vtime= getTimeMap().get(key+"-"+field);
		if(vtime==null){//第一次 为空也设置下
			cacheBean.setFlag(true);
			return cacheBean;
		}
		Long syncTime = this.getSyncTime(key);
		if (null == syncTime) {
			syncTime=SYNC_TIME;
		}
		if("0".equals(String.valueOf(syncTime))){//如果是0不同步
			cacheBean.setFlag(false);
			return cacheBean;
		}
		// The time is not refreshed when versions match, because only readers that reload call
		// exesyncUpdate, so after the period passes each later call reads the remote version again
		// until one reloads.
		if(vtime==null||ctime - vtime >= syncTime){//第一次或者超过同步时间 
			//拼接版本号
			String cver = (String)this.getVersionMap().get(key);
			String ccver =(String)this.getVersionMap().get(key+"-"+field);
			if(StringUtils.isBlank(cver)){
				cver=vm_cver;
			}
			if(StringUtils.isBlank(ccver)){
				ccver=vm_ccver;
			}
			// A missing or failed remote version becomes "-1", which always orders a reload below.
			String ver = this.getRemot(key+"-ver");
			if(StringUtils.isBlank(ver)||"redis.error".equals(ver)){
				ver=redis_ver;
			}
			if(StringUtils.isBlank(ver)){
				ver=redis_ver;
			}
			cacheBean.setVer(ver);
			if(redis_ver.equals(ver)){//远程不存在
				cacheBean.setFlag(true);
				return cacheBean;
			}else if(Integer.valueOf(cver)>=0&&Integer.valueOf(ver)<=Integer.valueOf(cver)){
				if(Integer.valueOf(ccver)<0||Integer.valueOf(ver)>Integer.valueOf(ccver)){//字段有新的更新
					cacheBean.setFlag(true);
				}
			}else{//远程有新的更新
				cacheBean.setFlag(true);
			}
		}
		return cacheBean;
	}
	/**
	 * Records the reload time for the key-field pair and, only when non-blank, its version; the
	 * blank check also keeps null out of the ConcurrentHashMap, which rejects null values.
	 */
	private void exesyncUpdate(String key,String field,Long ctime,String ver){
		//刷新时间
		getTimeMap().put(key+"-"+field, ctime);
		if(StringUtils.isNotBlank(ver))getVersionMap().put(key+"-"+field, ver);
	}
	/**
	 * Whole-key counterpart of the method above, recording under the bare key.
	 */
	private void exesyncUpdate(String key,Long ctime,String ver){
		//刷新时间
		getTimeMap().put(key, ctime);
		if(StringUtils.isNotBlank(ver))getVersionMap().put(key, ver);
	}
	/**
	 * Decides whether a whole key must be reloaded. Here a sync period of 0 means reload on every
	 * call, and a missing or failed remote version becomes "0" rather than "-1". Example: after a
	 * reload that recorded "0", a key with no remote version stays local because 0 > 0 is false,
	 * until the remote version is raised above 0.
	 */
	private CacheBean exesync(String key,Long ctime){
		CacheBean cacheBean = new CacheBean();
		cacheBean.setFlag(false);
		//不使用本地缓存
		boolean local=rometflag(key);
		if(local){//不使用本地缓存时每次都从远程获取
			cacheBean.setFlag(true);
			return cacheBean;
		}
		Long vtime= getTimeMap().get(key);
		if(vtime==null){//第一次 为空也设置下
			cacheBean.setFlag(true);
			return cacheBean;
		}
		Long syncTime = this.getSyncTime(key);
		if (null == syncTime) {
			syncTime=SYNC_TIME;
		}
		if("0".equals(String.valueOf(syncTime))){//如果是0每次都同步
			cacheBean.setFlag(true);
			return cacheBean;
		}
		if(vtime==null||ctime - vtime >= syncTime){//第一次或者超过同步时间 
			//拼接版本号
			String cver = (String)this.getVersionMap().get(key);
			if(StringUtils.isBlank(cver)){
				cver=vm_cver;
			}
			String ver = this.getRemot(key+"-ver");
			if(StringUtils.isBlank(ver)||"redis.error".equals(ver)){
				ver="0";
			}
			if(StringUtils.isBlank(ver)){
				ver="0";
			}
			cacheBean.setVer(ver);
			// Only a remote version stored literally as "-1" reaches this branch, since missing
			// values were turned into "0" above.
			if("-1".equals(ver)){//远程不存在
				cacheBean.setFlag(true);
				return cacheBean;
			}else if(Integer.valueOf(cver)<0||Integer.valueOf(ver)>Integer.valueOf(cver)){//远程有新的更新
				cacheBean.setFlag(true);
				return cacheBean;
			}else{// 没有更新
				
			}
		}
		return cacheBean;
	}
	/**
	 *判断是否不使用本地缓存（同步时间为-1时直接读取远程）
	 * @param key
	 * @return
	 */
	private boolean rometflag(String key) {

		// Calls getSyncTime, so the first check for a key may read the remote "synctimer" hash.
		Long syncTime = this.getSyncTime(key);
		if("-1".equals(String.valueOf(syncTime))){
			return true;
		}
		return false;
	}

	
	/**
	 * Writes go only to the remote store; local copies change only when a later exesync check
	 * orders a reload.
	 */
	public void set(String key, String value) {
		springBootRedisUtil.set(key, value);
	}

	public void setJson(String key, Object value) {
		springBootRedisUtil.set(key, JsonUtil.buildNormalBinder().toJson(value));
	}
	/**
	 * Writes the same JSON as setJson through the same plain set call.
	 */
	public void setJsonVer(String key, Object value) {
		springBootRedisUtil.set(key, JsonUtil.buildNormalBinder().toJson(value));
	}
	public void append(String key, String value) {
		springBootRedisUtil.append(key, value);
	}

	public String get(String key) {
		//不使用本地缓存
		boolean local=rometflag(key);
		if(local){//不使用本地缓存时直接读取远程
			return this.getRemot(key);
		}
		// The local value is read before the staleness check so it is returned unchanged when no
		// reload is needed.
		String obj = (String)stringLocalCache.get(key);
		Long ctime = System.currentTimeMillis();
		CacheBean cacheBean = exesync(key, ctime);
		if(null!= cacheBean&&cacheBean.isFlag()){
			String ver = cacheBean.getVer();
			obj = springBootRedisUtil.get(key);
			if(!"redis.error".equals(obj)&&null!=obj){
				stringLocalCache.put(key, obj);
				exesyncUpdate(key, ctime,ver);
			}else{
				// On null or "redis.error" the local copy is dropped but the time is still
				// recorded, so calls within the next sync period return null from the emptied
				// store rather than retrying; after an error the "-1" version makes the next check
				// reload.
				stringLocalCache.del(key);
				if("redis.error".equals(obj)){
					ver=redis_ver;
					obj = null;
				}
				exesyncUpdate(key, ctime,ver);
			}
		}
		return obj;
	}

	/**
	 * Reads straight from the remote store, mapping the "redis.error" sentinel to null.
	 */
	public String getRemot(String key) {
		String obj = springBootRedisUtil.get(key);
		if("redis.error".equals(obj)){
			return null;
		}
		return obj;
	}

	/**
	 * Remote read parsed by getFormat; a blank value returns null without parsing. The classz
	 * argument only fixes the return type.
	 */
	public <T> T getRemot(String key,Class<T> classz,final String formatJson,final Class clazz,final Class valueclazz,final TypeReference typeReference){
		T object =null;
		String json = getRemot(key);
		if(StringUtils.isBlank(json)){
			return null;
		}
		object = (T)getFormat(formatJson,json,clazz,valueclazz,typeReference);
		return object;
	}
	/**
	 * Object counterpart of get(String): parsed values are kept in objectLocalCache so JSON is
	 * decoded only on reload.
	 */
	public <T> T get(String key,Class<T> classz,final String formatJson,final Class clazz,final Class valueclazz,final TypeReference typeReference){
		T object =null;
		boolean local=rometflag(key);
		if(!local){//使用本地缓存
			Long ctime = System.currentTimeMillis();
			CacheBean cacheBean = null;
			// Only the staleness decision is serialized on this instance; the remote read and map
			// updates that follow run outside the lock, so two threads can both reload the same
			// key.
			synchronized (this) {
				cacheBean = exesync(key, ctime);
			}
			
			if(null!= cacheBean&&cacheBean.isFlag()){
				String ver = cacheBean.getVer();
				String obj = springBootRedisUtil.get(key);
				if(!"redis.error".equals(obj)&&StringUtils.isNotBlank(obj)){
					object = (T)getFormat(formatJson,obj,clazz,valueclazz,typeReference);
					objectLocalCache.put(key, object);
					exesyncUpdate(key, ctime,ver);
				}else{
					objectLocalCache.del(key);
					if("redis.error".equals(obj)){
						ver=redis_ver;
						obj = null;
					}
					exesyncUpdate(key, ctime,ver);
				}
			}else{
				// When no reload is ordered but the local store has nothing, the value is read and
				// parsed from the remote store and cached, without touching the recorded time or
				// version.
				object= (T)objectLocalCache.get(key);
				if(null==object){
					object = (T)this.getRemot(key, classz, formatJson, clazz, valueclazz, typeReference);
					if(null!=object){
						objectLocalCache.put(key, object);
					}
				}
			}
		}else{
			object = (T)this.getRemot(key, classz, formatJson, clazz, valueclazz, typeReference);
		}
		if (null == object) {
				return null;
		}
		return object;
	}
	public static void main(String[] args) {
	}
	/**
	 * Reads through get(String) and hands the text to the caller's FormatJson; blank text returns
	 * null before formatting.
	 */
	public <T> T getCache(String key, Class<T> classz,FormatJson formatJson) {

		T object = null;
		String json = get(key);
		if (StringUtils.isBlank(json)) {
			return null;
		}
		object = formatJson.format(json, classz);

		return object;

	}
	
	/**
	 * Maps a format name to a JsonUtil conversion, returning null for a blank or unknown name.
	 * "getJsonToObject" is tested twice: the class-based branch comes first and applies only when
	 * no TypeReference is given, so the order of the tests matters.
	 */
	private Object getFormat(String formatJson, String json,Class clazz,Class valueclazz,TypeReference typeReference){
		if(StringUtils.isBlank(formatJson)) return null;
		if("getJsonToList".equals(formatJson)){
			return getJsonToList(json,clazz);
		}else if("getJsonToListByMap".equals(formatJson)){
			return getJsonToListByMap(json,clazz);
		}else if("getJsonToObject".equals(formatJson)&&null==typeReference){
			return getJsonToObject(json,clazz);
		}else if("getJsonToMap".equals(formatJson)){
			return getJsonToMap(json,clazz,valueclazz);
		}else if("getJsonToConcMap".equals(formatJson)){
			return getJsonToConcMap(json,clazz,valueclazz);
		}else if("getJsonToObject".equals(formatJson)){
			return getJsonToObject(json,typeReference);
		}else if("getJsonToMapByList".equals(formatJson)){
			return getJsonToMapByList(json,clazz,valueclazz);
		}else if("getJsonToMapByMap".equals(formatJson)){
			return getJsonToMapByMap(json,clazz,valueclazz);
		}else{
			return null;
		}
	}

	private List getJsonToList(String json, Class clazz){
		return JsonUtil.buildNormalBinder().getJsonToList(json, clazz);
	}
	/**
	 * Copies the parsed list into a new ArrayList, so a caller adding or removing items does not
	 * change the list held in objectLocalCache; the elements themselves are shared.
	 */
	public List getListJson(String key,final Class clazz) {
		List object =this.get(key,List.class, "getJsonToList",clazz, null,null);
		if (null == object) {
			return null;
		}
		List relist = new ArrayList();
		for (Object object2 : object) {
			relist.add(object2);
		}
		return relist;
	}
	private List getJsonToListByMap(String json, Class clazz){
		return JsonUtil.buildNormalBinder().getJsonToListByMap(json, clazz);
	}
	public List getListByMapJson(String key,final Class clazz) {
		List object =this.get(key,List.class, "getJsonToListByMap",clazz, null,null);
		return object;
	}

	private Object getJsonToObject(String json, Class classz){
		return JsonUtil.buildNormalBinder().getJsonToObject(json, classz);
	}
	@SuppressWarnings("unchecked")
	public Object getObjectJson(String key,final Class clazz) {
		Object object =this.get(key,Object.class, "getJsonToObject",clazz, null,null);
		return object;
	}
	private Map getJsonToMap(String json, Class keyclazz,Class valueclazz){
		return JsonUtil.buildNormalBinder().getJsonToMap(json, keyclazz,valueclazz);
	}
	public Map getMapJson(String key,final Class keyclazz,final Class valueclazz) {
		Map object =this.get(key,Map.class, "getJsonToMap",keyclazz, valueclazz,null);
		return object;
	}
	private ConcurrentHashMap getJsonToConcMap(String json, Class keyclazz,Class valueclazz){
		return JsonUtil.buildNormalBinder().getJsonToConcMap(json, keyclazz,valueclazz);
	}
	public Map getConcMapJson(String key,final Class keyclazz,final Class valueclazz) {
		Map object =this.get(key,Map.class, "getJsonToConcMap",keyclazz, valueclazz,null);
		return object;
	}
	private <T> T getJsonToObject(String json, TypeReference<T> typeReference){
		return (T)JsonUtil.buildNormalBinder().getJsonToObject(json, typeReference);
	}
	@SuppressWarnings("unchecked")
	public <T> Object getObject(String key,final TypeReference<T> typeReference) {
		Object object =this.get(key,Object.class, "getJsonToObject", null,null,typeReference);
		return object;
	}
	
	private <K, V> Map<K,List<V>> getJsonToMapByList(String json, Class<K> keyclazz,Class<V> valueclazz){
		return JsonUtil.buildNormalBinder().getJsonToMapByList(json, keyclazz,valueclazz);
	}
	public Map getMapByListJson(String key,final Class keyclazz,final Class valueclazz) {
		Map object =this.get(key,Map.class, "getJsonToMapByList",keyclazz, valueclazz,null);
		return object;
	}
	/**
	 * Bypasses local caching, parsing whatever the remote store holds now.
	 */
	public Map getRemotMapByListJson(String key,final Class keyclazz,final Class valueclazz) {
		Map object =this.getRemot(key,Map.class, "getJsonToMapByList",keyclazz, valueclazz,null);
		return object;
	}
	
	private Map getJsonToMapByMap(String json, Class keyclazz,Class valueclazz){
		return JsonUtil.buildNormalBinder().getJsonToMapByMap(json, keyclazz,valueclazz);
	}
	public Map getMapByMapJson(String key,final Class keyclazz,final Class valueclazz) {
		Map object =this.get(key,Map.class, "getJsonToMapByMap",keyclazz, valueclazz,null);
		return object;
	}
	/**
	 * Clears all three local stores before clearing the remote version; delVer below does the same
	 * two steps in the opposite order.
	 */
	public void del(String key) {
		this.delCache(key);
		//把版本号清空
		springBootRedisUtil.delVer(key);
	}
	/**
	 * Local only: timeMap and versionMap keep their entries, so until the sync period passes
	 * get(String) returns null for the key instead of reloading.
	 */
	public void delCache(String key) {
		stringLocalCache.del(key);
		mapLocalCache.del(key);
		objectLocalCache.del(key);
	}
	public void setVer(String key, String value) {
		springBootRedisUtil.setVer(key, value);
	}
	public void appendVer(String key, String value) {
		springBootRedisUtil.appendVer(key, value);
	}
	public void delVer(String key) {
		//把版本号清空
		springBootRedisUtil.delVer(key);
		this.delCache(key);
	}
	public void setList(String key, String... strings) {
		springBootRedisUtil.setList(key, strings);
	}
	public void setListVer(String key, String... strings) {
		springBootRedisUtil.setListVer(key, strings);
	}

	/**
	 * Non-static inner class, so each implementation needs an enclosing DisCacheImpl instance;
	 * getCache calls format with the raw text and target class.
	 */
	abstract class FormatJson {
		abstract <T> T format(String json, Class<T> classz);
	}

	public void setExpire(String key, int expires) {
		springBootRedisUtil.setExpire(key, expires);
	}

	public List<String> blpop(String key) {
		return springBootRedisUtil.blpop(key);
	}

	public List<String> brpop(String key) {
		return springBootRedisUtil.brpop(key);
	}

	public List<String> getList(String key, long start, long end) {
		return springBootRedisUtil.getList(key, start, end);
	}

	/**
	 * Maps the "redis.error" sentinel to null, like rpop below; the blocking pops pass results
	 * through unchanged.
	 */
	public String lpop(String key) {
		String obj = springBootRedisUtil.lpop(key);
		if("redis.error".equals(obj)){
			return null;
		}
		return obj;
	}
	public String rpop(String key) {
		String obj = springBootRedisUtil.rpop(key);
		if("redis.error".equals(obj)){
			return null;
		}
		return obj;
	}

	/**
	 * A null or empty field name is ignored without any write.
	 */
	public void setMap(String key, String field, String value) {
		if (null == field||"".equals(field)) {
			return;
		}
		springBootRedisUtil.setMap(key, field, value);
	}

	public String getRemotMap(String key, String field) {
		String obj = springBootRedisUtil.getMap(key, field);
		if("redis.error".equals(obj)){
			return null;
		}
		return obj;
	}

	
	//获取map中的一个字段的值
	public String getMap(String key, String field) {
		//不使用本地缓存
		boolean local=rometflag(key);
		if(local){//不使用本地缓存时直接读取远程
			return getRemotMap(key,field);
		}
		// Field reads track time and version under key-"map-"field, while the whole-key version
		// compared in exesync is the one recorded by get, getMapAll or the object readers for the
		// same key.
		Long ctime = System.currentTimeMillis();
		String obj =null;
		CacheBean cacheBean = exesync(key, "map-"+field, ctime);
		if(null!= cacheBean&&cacheBean.isFlag()){
			String ver = cacheBean.getVer();
			obj = springBootRedisUtil.getMap(key, field);
			// Unlike get(String), a blank remote value counts as missing and is not cached.
			if(!"redis.error".equals(obj)&&StringUtils.isNotBlank(obj)){
				mapLocalCache.putMap(key, field, obj);
				//设置版本号
				exesyncUpdate(key, "map-"+field, ctime,ver);
			}else{
				mapLocalCache.delMap(key, field);
				if("redis.error".equals(obj)){
					ver=redis_ver;
					obj = null;
				}
				exesyncUpdate(key, "map-"+field, ctime,ver);
			}
		}else{
			// No reload ordered: serve the local field value, which is null if it was dropped.
			obj = (String)mapLocalCache.getMap(key, field);
		}
		
		return obj;
	}

	/**
	 * Caches the parsed list in objectLocalCache under key-field, and tracks time and version
	 * under key-field without the "map-" prefix used by getMap, so the two readers keep separate
	 * sync state for the same field.
	 */
	public List<?> getMapListJson(String key, String field, final Class<?> keyclazz) {
		List obj =null;
		//不使用本地缓存
		boolean local=rometflag(key);
		if(!local){//使用本地缓存
			Long ctime = System.currentTimeMillis();
			CacheBean cacheBean = exesync(key, field, ctime);
			if(null!= cacheBean&&cacheBean.isFlag()){
				String ver = cacheBean.getVer();
				String json = springBootRedisUtil.getMap(key, field);
				if(!"redis.error".equals(json)&&null!=json){
					obj = (List)JsonUtil.buildNormalBinder().getJsonToList(json, keyclazz);
					objectLocalCache.put(key+"-"+field, obj);
					exesyncUpdate(key, field, ctime,ver);
				}else{
					obj = null;
					objectLocalCache.del(key+"-"+field);
					if("redis.error".equals(json)){
						ver=redis_ver;
					}
					exesyncUpdate(key, field, ctime,ver);
				}
			}else{
				obj= (List)objectLocalCache.get(key+"-"+field);
			}
		}else{
			// Bypass mode: parse the current remote field value on each call.
			String json = this.getRemotMap(key, field);
			if(!"redis.error".equals(json)&&null!=json){
				obj = (List)JsonUtil.buildNormalBinder().getJsonToList(json,keyclazz);
			}else{
				obj = null;
			}
		}
		return obj;
	}
	public List<?> getRemotMapListJson(String key, String field, final Class<?> keyclazz) {
		return null;
	}
	
	/**
	 * Same flow as getMapListJson, parsing the field into a map of the given key and value
	 * classes.
	 */
	public Map<?,?> getMapMapJson(String key, String field, final Class<?> keyclazz,final Class<?> keyclazzy) {
		Map obj =null;
		//不使用本地缓存
		boolean local=rometflag(key);
		if(!local){//使用本地缓存
			Long ctime = System.currentTimeMillis();
			CacheBean cacheBean = exesync(key, field, ctime);
			if(null!= cacheBean&&cacheBean.isFlag()){
				String ver = cacheBean.getVer();
				String json = springBootRedisUtil.getMap(key, field);
				if(!"redis.error".equals(json)&&null!=json){
					obj = (Map)JsonUtil.buildNormalBinder().getJsonToMap(json, keyclazz,keyclazzy);
					objectLocalCache.put(key+"-"+field, obj);
					exesyncUpdate(key, field, ctime,ver);
				}else{
					obj = null;
					objectLocalCache.del(key+"-"+field);
					if("redis.error".equals(json)){
						ver=redis_ver;
						json = null;
					}
					exesyncUpdate(key, field, ctime,ver);
				}
			}else{
				obj= (Map)objectLocalCache.get(key+"-"+field);
			}
		}else{
			String json = this.getRemotMap(key, field);
			if(!"redis.error".equals(json)&&null!=json){
				obj = (Map)JsonUtil.buildNormalBinder().getJsonToMap(json,keyclazz,keyclazzy);
			}else{
				obj = null;
			}
		}
		return obj;
	}
	public Map<?,?> getRemotMapMapJson(String key, String field, final Class<?> keyclazz,final Class<?> keyclazzy) {
		return null;
	}
	
	/**
	 * Same flow as getMapListJson, parsing the field into one object of the given class.
	 */
	public <T> Object getMapJson(String key, String field, final Class<T> keyclazz) {
		T obj =null;
		//不使用本地缓存
		boolean local=rometflag(key);
		if(!local){//使用本地缓存
			Long ctime = System.currentTimeMillis();
			CacheBean cacheBean = exesync(key, field, ctime);
			if(null!= cacheBean&&cacheBean.isFlag()){
				String ver = cacheBean.getVer();
				String json = springBootRedisUtil.getMap(key, field);
				if(!"redis.error".equals(json)&&null!=json){
					obj = (T)JsonUtil.buildNormalBinder().getJsonToObject(json, keyclazz);
					objectLocalCache.put(key+"-"+field, obj);
					exesyncUpdate(key, field, ctime,ver);
				}else{
					obj = null;
					objectLocalCache.del(key+"-"+field);
					if("redis.error".equals(json)){
						ver=redis_ver;
					}
					exesyncUpdate(key, field, ctime,ver);
				}
			}else{
				obj= (T)objectLocalCache.get(key+"-"+field);
			}
		}else{
			String json = this.getRemotMap(key, field);
			if(!"redis.error".equals(json)&&null!=json){
				obj = (T)JsonUtil.buildNormalBinder().getJsonToObject(json, keyclazz);
			}else{
				obj = null;
			}
		}
		return obj;
	}
	public <T> Object getRemotMapJson(String key, String field, final Class<T> keyclazz) {
		return null;
	}
	public Map<String, String> getRemotMapAll(String key) {
		return springBootRedisUtil.getMapAll(key);
	}
	/**
	 * Whole-hash read sharing the bare-key time and version entries with get(String) for the same
	 * key.
	 */
	public Map<String, String> getMapAll(String key) {
		//不使用本地缓存
		boolean local=rometflag(key);
		if(local){//不使用本地缓存时直接读取远程
			return getRemotMapAll(key);
		}
		Map<String, String> obj = mapLocalCache.getMapAll(key);
		Long ctime = System.currentTimeMillis();
		CacheBean cacheBean = exesync(key, ctime);
		if(null!= cacheBean&&cacheBean.isFlag()){
			String ver = cacheBean.getVer();
			obj = getRemotMapAll(key);
			if(null!=obj){
				mapLocalCache.putMapAll(key, obj);
				exesyncUpdate(key, ctime,ver);
			}else{
				// A null remote map drops the local copy and records version "-1", so the first
				// check after the sync period reloads.
				mapLocalCache.del(key);
				ver=redis_ver;
				exesyncUpdate(key, ctime,ver);
			}
		}
		return obj;
	}
	public List<String> getMap(String key, String... fields) {
		return null;
	}
	public void delMap(String key, String... fields) {
		springBootRedisUtil.delMap(key, fields);
	}
	/**
	 * A null or empty map is ignored without any write.
	 */
	public void setMap(String key, Map<String, String> hash) {
		if (null == hash||hash.isEmpty()) {
			return;
		}
		springBootRedisUtil.setMap(key, hash);
	}

	/**
	 * Same empty-field rule as setMap.
	 */
	public void setMapVer(String key, String field, String value) {
		if (null == field||"".equals(field)) {
			return;
		}
		springBootRedisUtil.setMapVer(key, field, value);
	}

	public void delMapVer(String key, String... fields) {
		springBootRedisUtil.delMapVer(key, fields);
	}

	public void setMapVer(String key, Map<String, String> hash) {
		if (null == hash||hash.isEmpty()) {
			return;
		}
		springBootRedisUtil.setMapVer(key, hash);
	}

	public void sadd(String key, String... values) {
		springBootRedisUtil.sadd(key, values);
	}

	public Set<String> smembers(String key) {
		return springBootRedisUtil.smembers(key);
	}

	public String spop(String key) {
		return springBootRedisUtil.spop(key);
	}

	public void set(String key, String value, int expires) {
		springBootRedisUtil.set(key, value, expires);
	}

	public void setJson(String key, Object value, int expires) {
		springBootRedisUtil.set(key, JsonUtil.buildNormalBinder().toJson(value), expires);
	}

	public boolean setnx(String key, String value, int expires) {
		return springBootRedisUtil.setnx(key, value, expires);
	}

	public Double incr(String key, double delta) {
		return springBootRedisUtil.incr(key, delta);
	}

	public Long incr(String key, Long delta) {
		return springBootRedisUtil.incr(key, delta);
	}

	/**
	 * Object values go through setObject and getObject on the remote store only, skipping the
	 * local stores and the version checks.
	 */
	public void setObject(String key, Object value) {
		springBootRedisUtil.setObject(key, value);
	}

	public Object getObject(String key) {
		return springBootRedisUtil.getObject(key);
	}

}
