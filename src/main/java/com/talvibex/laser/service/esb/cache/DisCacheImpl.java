/*
 * Keeps per-JVM LocalCache copies of Redis values, which are read and written through
 * SpringBootRedisUtil, and decides on each read whether the local copy may be served. Readers ask
 * exesync, which compares the time since the last load with a per-key interval and compares the
 * number stored in Redis under key+"-ver" with the version recorded at the last load. After a
 * reload, exesyncUpdate records the new time and version in the shared instance maps. Writes,
 * lists, sets and counters go straight to Redis, while del, delVer and delCache clear the local
 * copies in this JVM.
 */
package com.talvibex.laser.service.esb.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.esb.cache.local.LocalCache;
import com.talvibex.laser.service.suppercore.cache.dis.DisCache;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean "disCache"; DependsOn makes Spring create the bean named
 * supSpringApplicationContextUtil before this one.
 */
@Service("disCache")
@DependsOn("supSpringApplicationContextUtil")
public class DisCacheImpl implements DisCache {

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());
 
	/**
	 * Default interval of 300000 ms (five minutes), compared with differences of
	 * System.currentTimeMillis values, used when Redis has no usable synctimer entry.
	 */
	private final static Long SYNC_TIME = 300000L;
	private final static String stringCache = "StringCache";
	private final static String mapCache = "MapCache";
	private final static String OBJECT_CACHE = "ObjectCache";
	
	/**
	 * Recorded into versionMap after a failed reload; being negative, it makes the next due check
	 * reload.
	 */
	public final static String redis_ver = "-1";//redis 读取失败时版本 
	public final static String vm_cver = "-2";//vm 读取失败时版本
	public final static String vm_ccver = "-2";//二级Vm 读取失败时版本
	
	
	  /**
	   * Holds the version recorded at the last load, keyed by the bare key for whole-value reads
	   * and by key+"-"+field for per-field reads; timeMap holds the matching load times in ms and
	   * timeValueMap memoises the intervals from getSyncTime.
	   */
	  private Map<String,String> versionMap=new ConcurrentHashMap<String,String>();
	    private  Map<String,Long>timeMap=new ConcurrentHashMap<String,Long>();
	    private  Map<String,Long>timeValueMap=new ConcurrentHashMap<String,Long>();
	
	public void setSpringBootRedisUtil(SpringBootRedisUtil springBootRedisUtil) {
		this.springBootRedisUtil = springBootRedisUtil;
	}

	/**
	 * Static, so every instance in the JVM shares these three stores for plain strings, hash
	 * fields and parsed objects.
	 */
	private static final LocalCache stringLocalCache = new LocalCache(stringCache, "defcmname");
	private static final LocalCache mapLocalCache = new LocalCache(mapCache, "defcmname");
	private static final LocalCache objectLocalCache = new LocalCache(OBJECT_CACHE, "defcmname");
	
	@Autowired
	SpringBootRedisUtil springBootRedisUtil;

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
	 * On a miss it reads field key of the Redis hash "synctimer", falls back to SYNC_TIME on
	 * "redis.error" or blank text, and memoises the result, so Redis is not asked again for that
	 * key. Non-numeric text makes Long.valueOf throw. An interval of -1 means always read Redis
	 * (see rometflag); 0 means never recheck in the per-field exesync but always reload in the
	 * whole-key one.
	 */
	private Long getSyncTime(String key) {
		Long syncTime = getTimeValueMap().get(key);
		if(null==syncTime){
			String st = springBootRedisUtil.getMap("synctimer", key);
			if("redis.error".equals(st)||StringUtils.isBlank(st)){
				syncTime=SYNC_TIME;
				
			}else{
				syncTime=Long.valueOf(st);
			}
			getTimeValueMap().put(key, syncTime);
		}
			
    		return syncTime;
    	
	}
	
	
	 /**
	  * Per-field reload decision, with time and version tracked under key+"-"+field; the flag
	  * carries the decision and ver the Redis version, which stays null on the early returns. When
	  * the interval has elapsed the new time is stamped before the versions are compared, so a
	  * check that finds nothing newer is not repeated until another interval passes.
	  */
	 private CacheBean exesync(String key,String field,Long ctime) {
		 
		 CacheBean cacheBean=new CacheBean();
		 cacheBean.setFlag(false);
		 if(rometflag(key)){//判断是否从远程获取
			 cacheBean.setFlag(true);
			 return cacheBean;
		 }
		 
		 Long vtime = getTimeMap().get(key+"-"+field);
		 if(null==vtime) {
			 cacheBean.setFlag(true);
			 return cacheBean;
		 }
		 Long syncTime=getSyncTime(key);//获取同步时间
		 if(null==syncTime)syncTime=SYNC_TIME;
		 // Interval 0: once the field has a recorded load time it is never reloaded.
		 if("0".equals(String.valueOf(syncTime))) {
			 cacheBean.setFlag(false);
			return cacheBean;
		 } 

		if(null==vtime||ctime - vtime >= syncTime) {
			getTimeMap().put(key+"-"+field, ctime);
			String cver=getVersionMap().get(key);
			String ccver=getVersionMap().get(key+"-"+field);//二级版本
			if(StringUtils.isBlank(cver))cver=vm_cver;
			if(StringUtils.isBlank(ccver))ccver=vm_ccver;
			String ver=getRemot(key+"-ver");
			// A blank or failed version read becomes -1, which forces the reload just below.
			if(StringUtils.isBlank(ver)||"redis.error".equals(ver))ver=redis_ver;
			if(StringUtils.isBlank(ver))ver=redis_ver;
			cacheBean.setVer(ver);
			if(redis_ver.equals(ver)){
				cacheBean.setFlag(true);
				return cacheBean;
			
			}
			// cver is the whole-key version and ccver the field's own version. Integer.valueOf
			// throws on non-numeric text. Example: cver 3, Redis 3, ccver 2 reloads (3 > 2); with
			// ccver 3 the local copy is kept; cver -2 (never loaded as a whole key) always
			// reloads.
			if(Integer.valueOf(cver)>=0&&Integer.valueOf(ver)<=Integer.valueOf(cver)){
				if(Integer.valueOf(ccver)<0||Integer.valueOf(ver)>Integer.valueOf(ccver)){
					cacheBean.setFlag(true);
				}
			}else{
				cacheBean.setFlag(true);
			}
		}
		return cacheBean;
			    
			     
		}


		 /**
		  * Records a completed per-field load; a blank ver keeps the previously recorded version.
		  */
		 private void exesyncUpdate(String key,String field,Long ctime,String ver) {
			 getTimeMap().put(key+"-"+field, ctime);
			 if(StringUtils.isNotBlank(ver))getVersionMap().put(key+"-"+field, ver);
	      }

		 /**
		  * Whole-key counterpart, writing under the bare key.
		  */
		 private void exesyncUpdate(String key,Long ctime,String ver) {
			 getTimeMap().put(key, ctime);
			 if(StringUtils.isNotBlank(ver))getVersionMap().put(key, ver);
	      }

		 /**
		  * Whole-key reload decision. Unlike the per-field one, interval 0 reloads on every call,
		  * and a blank or failed version read becomes "0". That means a missing -ver entry never
		  * triggers a reload once a version of 0 or more has been recorded. Example: recorded 5
		  * with Redis 5 keeps the local copy; Redis 6, or a recorded -2 or -1, reloads.
		  */
		 private CacheBean exesync(String key,Long ctime) {
			 CacheBean cacheBean=new CacheBean();
			 cacheBean.setFlag(false);
			 if(rometflag(key)){//判断是否从远程获取
				 cacheBean.setFlag(true);
				 return cacheBean;
			 }
			 
			 Long vtime = getTimeMap().get(key);
			 if(null==vtime) {
				 cacheBean.setFlag(true);
				 return cacheBean;
			 }
			 
			
			 Long syncTime=getSyncTime(key);//获取同步时间
			 if(null==syncTime)syncTime=SYNC_TIME;
			 if("0".equals(String.valueOf(syncTime))) {
				 cacheBean.setFlag(true);
				return cacheBean;
			 } 
		
			  if(null==vtime||ctime - vtime >= syncTime) {
				getTimeMap().put(key, ctime);
				String cver=getVersionMap().get(key);
				if(StringUtils.isBlank(cver))cver=vm_cver;
				String ver=getRemot(key+"-ver");
				if(StringUtils.isBlank(ver)||"redis.error".equals(ver))ver="0";
				if(StringUtils.isBlank(ver))ver="0";
				cacheBean.setVer(ver);
				// Matches only when Redis actually stores -1, since failures were turned into "0"
				// above.
				if(redis_ver.equals(ver)){
					cacheBean.setFlag(true);
					return cacheBean;
				
				}
				if(Integer.valueOf(cver)>=0&&Integer.valueOf(ver)<=Integer.valueOf(cver)){
					
				}else{
					cacheBean.setFlag(true);
					return cacheBean;
				}
			  }
			 return cacheBean;
		} 
		 /**
		  * True when the key's interval is -1; callers then skip every local copy and version
		  * check.
		  */
		 private boolean rometflag(String key) {
			 Long syncTime=getSyncTime(key);
			if("-1".equals(String.valueOf(syncTime)))return true;
		     return false;
		 }
		
		public void setJson(String key, Object value) {
			springBootRedisUtil.set(key, JsonUtil.buildNormalBinder().toJson(value));
		}

		public void setJsonVer(String key, Object value) {
			springBootRedisUtil.set(key, JsonUtil.buildNormalBinder().toJson(value));
		}

		public void append(String key, String value) {
			springBootRedisUtil.append(key, value);
		}

		/**
		 * Gets the text through get(String), so it follows the string-cache sync rules for this
		 * key and is parsed afresh on each call; classz is not consulted.
		 */
		public <T> T getRemot(String key,  Class<T> classz,
				String formatJson, Class clazz, Class valueclazz, TypeReference typeReference) {
			T object=null;
		    String json=get(key);
		    if(StringUtils.isBlank(json))return null;
			object=(T) getFormat(formatJson,json,clazz, valueclazz, typeReference);
			return object;
		}

		/**
		 * Typed read: parsed objects live in objectLocalCache under the bare key and share timeMap
		 * and versionMap entries with get(String) and getMapAll for that key. Between syncs it
		 * serves the local object, parsing Redis text only when no local object exists.
		 */
		public <T> T get(String key, Class<T> classz,String formatJson, Class clazz, Class valueclazz, TypeReference typeReference) {
			
			
			T object=null;
			if (!rometflag(key)) {//判断是否从远程获取
				Long ctime=System.currentTimeMillis();
				CacheBean cacheBean =null;
			  // Only the decision is locked. A due exesync stamps the new time before returning,
			  // so a second thread arriving in the same interval finds the key fresh and uses the
			  // local copy. Other getters call exesync without this lock.
			  synchronized(this) {//同步机制，防止服务同时取值
		       cacheBean = exesync(key,ctime);
			    }
			  if(null!=cacheBean&&cacheBean.isFlag()) {
				  String ver=cacheBean.getVer();
				  String obj = springBootRedisUtil.get(key);
				  // The stale local object is dropped; a failure also records version -1 so the
				  // next due check reloads.
				  if ("redis.error".equals(obj)||StringUtils.isBlank(obj)) {
				   
					  objectLocalCache.del(key);
					 if("redis.error".equals(obj)){
						 ver=redis_ver;
						 obj=null;
					 }
					 exesyncUpdate(key, ctime, ver);
				
				   } else {
				    object = (T)getFormat(formatJson,obj,clazz, valueclazz, typeReference);
				    objectLocalCache.put(key, object);
				    exesyncUpdate(key, ctime, ver);
				   }
			  }else {
				  // Not due for sync: serve the local copy, loading it from Redis if it was never
				  // loaded.
				  object = (T)objectLocalCache.get(key);
				  if (null == object) {
					  String obj = getRemot(key);
					  if (StringUtils.isNotBlank(obj)) {
						  object = (T)getFormat(formatJson,obj,clazz, valueclazz, typeReference);
						  if (null != object) objectLocalCache.put(key, object);
					  }
				  }
			  }
			} else {
				object = getRemot(key,   classz, formatJson,clazz, valueclazz, typeReference);
			}

			if (null == object) {
				return null;
			}

			return (T) object;
		}
		/**
		 * "getJsonToObject" is tested twice: first with a null typeReference (class-based parse),
		 * then with a typeReference, so that order must be kept. A blank or unknown format name
		 * yields null.
		 */
		private Object getFormat(String formatJson,String json,Class clazz, Class valueclazz, TypeReference typeReference) {
			if(StringUtils.isBlank(formatJson)){
				return null;
			}else if("getJsonToList".equals(formatJson)){
				return getJsonToList(json,clazz);
			}else if("getJsonToListByMap".equals(formatJson)){
				return getJsonToListByMap(json,clazz);
			}else if("getJsonToObject".equals(formatJson) && null == typeReference){
				return getJsonToObject(json,clazz);
			}else if("getJsonToMap".equals(formatJson)){
				return getJsonToMap(json,clazz, valueclazz);
			}else if("getJsonToConcMap".equals(formatJson)){
				return getJsonToConcMap(json,clazz, valueclazz);
			}else if("getJsonToObject".equals(formatJson)){
				return getJsonToObject(json,typeReference);
			}else if("getJsonToMapByList".equals(formatJson)){
				return getJsonToMapByList(json,clazz, valueclazz);
			}else if("getJsonToMapByMap".equals(formatJson)){
				return getJsonToMapByMap(json,clazz, valueclazz);
			}
			return null;
		}
		
		abstract class FormatJson{
			abstract <T>T format(String json, Class<T> clazz);
		}
		
		private List getJsonToList(String json,Class clazz) {
			return JsonUtil.buildNormalBinder()
					.getJsonToList(json, clazz);
		}
		
		private List getJsonToListByMap(String json,Class clazz) {
			return JsonUtil.buildNormalBinder()
					.getJsonToListByMap(json, clazz);
		}

		/**
		 * Served from stringLocalCache between syncs through get(String) and re-parsed on every
		 * call.
		 */
		public List getListByMapJson(String key, final Class clazz) {
			List object=this.<List>getRemot(key,List.class,"getJsonToListByMap",clazz,null,null);
			return object;
		}

		private Object getJsonToObject(String json,final Class classz) {
			return JsonUtil.buildNormalBinder().getJsonToObject(json, classz);
		}
		public Object getObjectJson(String key, final Class clazz) {
			
			Object object=this.<Object>getRemot(key,Object.class,"getJsonToObject",clazz,null,null);
			return object;
		}
		
		
		private Map getJsonToMap(String json,Class keyclazz, Class valueclazz){
			return JsonUtil.buildNormalBinder().getJsonToMap(json, keyclazz, valueclazz);
		}
		private ConcurrentHashMap getJsonToConcMap(String json,Class keyclazz, Class valueclazz){
			return JsonUtil.buildNormalBinder().getJsonToConcMap(json, keyclazz, valueclazz);
		}

		public Map getConcMapJson(String key, final Class keyclazz, final Class valueclazz) {
			Map object=this.<Map>getRemot(key,Map.class,"getJsonToConcMap",keyclazz, valueclazz,null);
			return object;
		}
		
		private <T>T getJsonToObject(String json,final TypeReference<T> typeReference){
			return (T) JsonUtil.buildNormalBinder().getJsonToObject(json, typeReference);
		}

		/**
		 * Passing a null class lets getFormat reach its TypeReference branch.
		 */
		public <T> Object getObject(String key, final TypeReference<T> typeReference) {
			Object object=this.<Object>getRemot(key,Object.class,"getJsonToObject",null,null,typeReference);
			return object;
		}

		private  <K, V> Map<K, List<V>> getJsonToMapByList(String json,Class<K> keyclazz, Class<V> valueclazz){
			return JsonUtil.buildNormalBinder().getJsonToMapByList(json, keyclazz, valueclazz);
		}

		@SuppressWarnings("unchecked")
		public Map getMapByListJson(String key, final Class keyclazz, final Class valueclazz) {
			Map object=this.<Map>getRemot(key,Map.class,"getJsonToMapByList",keyclazz, valueclazz,null);
			return object;
		}

		/**
		 * Same call as getMapByListJson.
		 */
		public Map getRemotMapByListJson(String key, final Class keyclazz, final Class valueclazz) {
			Map object=this.<Map>getRemot(key,Map.class,"getJsonToMapByList",keyclazz, valueclazz,null);
			return object;
		}
		
		private Map getJsonToMapByMap(String json,Class keyclazz, Class valueclazz){
			 return JsonUtil.buildNormalBinder().getJsonToMapByMap(json, keyclazz, valueclazz);
		}
		
		public Map getMapByMapJson(String key, final Class keyclazz, final  Class valueclazz) {
			Map object=this.<Map>getRemot(key,Map.class,"getJsonToMapByMap",keyclazz, valueclazz,null);
			return object;
		}



		/**
		 * Clears local copies before the Redis delete; objectLocalCache entries under
		 * key+"-"+field and the key's recorded time and version stay.
		 */
		public void del(String key) {
			delCache(key);
			springBootRedisUtil.delVer(key);
		}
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

		/**
		 * Same clearing as del, with Redis updated first.
		 */
		public void delVer(String key) {

			springBootRedisUtil.delVer(key);
			delCache(key);

		}

		public void setList(String key, String... strings) {
		
			springBootRedisUtil.setList(key, strings);

		}
		
		public void setListVer(String key, String... strings) {
			
			springBootRedisUtil.setListVer(key, strings);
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
		 * Turns the helper's "redis.error" marker into null.
		 */
		public String lpop(String key) {
			String obj=springBootRedisUtil.lpop(key);
			if("redis.error".equals(obj))return null;
			return obj;

		}
		public String rpop(String key) {
			String obj=springBootRedisUtil.rpop(key);
			if("redis.error".equals(obj))return null;
			return obj;

		}
		
		
		public String   getRemotMap(String key,String field){
			
			String obj=springBootRedisUtil.getMap(key,field);
			if("redis.error".equals(obj))return null;
					return obj;
			
		}
		
		
		/**
		 * Caches one hash field parsed as a Map in objectLocalCache under key+"-"+field, using the
		 * per-field exesync without the typed get's lock. Between syncs only the local copy is
		 * returned, so a missing entry reads as null until the next due check.
		 */
		public Map<?, ?> getMapMapJson(String key, String field, Class<?> keyclazz, Class<?> keyclazzy) {
			Map obj=null;
			if(!rometflag(key)){
		    Long ctime = System.currentTimeMillis();
		    CacheBean cacheBean = exesync(key,field,ctime);
			if(null!=cacheBean&&cacheBean.isFlag()) {
			    String ver=cacheBean.getVer();
				String json = 	springBootRedisUtil.getMap(key,field);
				if ("redis.error".equals(json)||null==json) {
					obj=null;
					objectLocalCache.del(key+"-"+field);
					if("redis.error".equals(json)){
						ver=redis_ver;
						json=null;
					}
					exesyncUpdate(key, field, ctime, ver);
			
				   } else {
					   obj =  JsonUtil.buildNormalBinder().getJsonToMap(json, keyclazz,keyclazzy);		    
					   objectLocalCache.put(key+"-"+field, obj);
					   exesyncUpdate(key, field, ctime, ver);
				   }
		  }else {
			  obj = (Map)objectLocalCache.get(key+"-"+field);

		  }
	   }else {
		   String json=getRemotMap(key,field);
		   if ("redis.error".equals(json)||null==json) {
			   obj=null;
		   } else {
		    obj = JsonUtil.buildNormalBinder().getJsonToMap(json, keyclazz,keyclazzy);
		   }
	   }
				
				
			   
			 return obj;  
			  
			  
		}
		
		public Map<String, String> getRemotMapAll(String key){
		
			 return springBootRedisUtil.getMapAll(key); 
		 }
	   
		public void setExpire(String key, int expires) {
			springBootRedisUtil.setExpire(key, expires);
		}
		

	//String
	public String get(final String key) {
		if (rometflag(key)) {//当远程时从远程获取
			return getRemot(key);
		}
		// Read before the check and returned unchanged when no reload is due, so an entry removed
		// by delCache reads as null until exesync next asks for a reload.
		String obj = (String) stringLocalCache.get(key);
		Long ctime=System.currentTimeMillis();
	    CacheBean cacheBean = exesync(key,ctime);
		if(null!=cacheBean&&cacheBean.isFlag()) {
		   String ver=cacheBean.getVer();
		   obj = springBootRedisUtil.get(key);
		  if ("redis.error".equals(obj)||null==obj) {
		   
		   stringLocalCache.del(key);
		  if("redis.error".equals(obj)){
			  ver=redis_ver;
			  obj=null;
		  }
		  exesyncUpdate(key, ctime, ver);
		  
		   } else {
		    stringLocalCache.put(key, obj);
		    exesyncUpdate(key, ctime, ver);
		   }
	   }
		return obj;

	}
	

	/**
	 * Direct Redis read that neither reads nor writes any local store.
	 */
	public String getRemot(final String key) {

		String obj = springBootRedisUtil.get(key);
		if ("redis.error".equals(obj))
			return null;
		return obj;

	}

	public void set(final String key, final String value) {
		springBootRedisUtil.set(key, value);

	}

	public void set(final String key, final String value, final int expires) {
			springBootRedisUtil.set(key, value, expires);
	}

	//Map

	public String getMap(final String key,final String field) {

		if (rometflag(key)) {//当远程时从远程获取
			return getRemotMap(key,field);
		}
		
		 Long ctime = System.currentTimeMillis();
		 String obj=null;
		 // Sync state for plain field reads sits under key+"-map-"+field, apart from the JSON
		 // field readers' key+"-"+field, so the two kinds of read of one field refresh
		 // independently.
		 CacheBean cacheBean = exesync(key,"map-"+field,ctime);
		 if(null!=cacheBean&&cacheBean.isFlag()) {
		String ver=cacheBean.getVer();
		obj = springBootRedisUtil.getMap(key,field);
		// Unlike the JSON field readers, blank text also counts as absent.
		if ("redis.error".equals(obj)||StringUtils.isBlank(obj)) {
		 
		mapLocalCache.delMap(key,field);
		if("redis.error".equals(obj)){
			  ver=redis_ver;
			  obj=null;
		  }
		  exesyncUpdate(key, "map-"+field, ctime, ver);
		 } else {
		 mapLocalCache.putMap(key,field, obj);
		 exesyncUpdate(key, "map-"+field, ctime, ver);
		}
	 }else {
		 obj = mapLocalCache.getMap(key,field);
	 }
		return obj;
	}

	/**
	 * A null or empty field is ignored without contacting Redis.
	 */
	public void setMap(final String key, final String field, final String value) {
		if (null == field || "".equals(field))
			return;
		springBootRedisUtil.setMap(key, field, value);

	}
	
	/**
	 * Same flow as getMapMapJson, parsing the field as a List of keyclazz.
	 */
	public List getMapListJson(String key, String field,Class keyclazz) {
		List obj=null;
		if(!rometflag(key)){		 
			 Long ctime = System.currentTimeMillis();
			 CacheBean cacheBean = exesync(key,field,ctime);
			 if(null!=cacheBean&&cacheBean.isFlag()) {
			String ver=cacheBean.getVer();
			String json = 	springBootRedisUtil.getMap(key,field);
			  if ("redis.error".equals(json)||null==json) {
			   obj=null;
			objectLocalCache.del(key+"-"+field);
			if("redis.error".equals(json)){
				  ver=redis_ver;
				
			  }
			exesyncUpdate(key, field, ctime, ver);
			   } else {
				obj =  JsonUtil.buildNormalBinder().getJsonToList(json, keyclazz);
				objectLocalCache.put(key+"-"+field, obj);
			   exesyncUpdate(key, field, ctime, ver);
			   }
		  }else {
		  obj = (List)objectLocalCache.get(key+"-"+field);
		  
		  }
	   }else {
		   String json=getRemotMap(key,field);
		   if ("redis.error".equals(json)||null==json) {
			   obj=null;
		   } else {
		    obj = JsonUtil.buildNormalBinder().getJsonToList(json, keyclazz);
		   }
	   }
		 return obj;   
	}
	
	
	/**
	 * Goes through the typed get, so it uses the lock and the bare-key sync state.
	 */
	public Map getMapJson(String key, Class keyclazz, Class valueclazz) {
		Map object=this.<Map>get(key, Map.class, "getJsonToMap",keyclazz,valueclazz,null);
		return object;
	}
	
	
	/**
	 * Same flow as getMapMapJson, parsing the field as one keyclazz object.
	 */
	public <T> Object getMapJson(String key, String field, Class<T> keyclazz) {
		T obj=null;
		if(!rometflag(key)){
			 Long ctime = System.currentTimeMillis();
			 CacheBean cacheBean = exesync(key,field,ctime);
			 if(null!=cacheBean&&cacheBean.isFlag()) {
			String ver=cacheBean.getVer();
			String json = 	springBootRedisUtil.getMap(key,field);
			   if ("redis.error".equals(json)||null==json) {
				   obj=null;
				   objectLocalCache.del(key+"-"+field);
				   if("redis.error".equals(json)){
					  ver=redis_ver;
					
				    }
				    exesyncUpdate(key, field, ctime, ver);
			   } else {
				obj = (T) JsonUtil.buildNormalBinder().getJsonToObject(json, keyclazz);
				objectLocalCache.put(key+"-"+field, obj);
				exesyncUpdate(key, field, ctime, ver);
			   } 
		  }else{
		   obj = (T)objectLocalCache.get(key+"-"+field);
		  }
	   }else {
		   String json=getRemotMap(key,field);
		   if ("redis.error".equals(json)||null==json) {
			   obj=null;
		   } else {
		    obj = (T) JsonUtil.buildNormalBinder().getJsonToObject(json, keyclazz);
		   }
	}
		return obj;
	}
	
	
	
	public <T> Object getRemotMapJson(String key, String field, Class<T> keyclazz) {
		return null;
	}
	
	public List<?> getRemotMapListJson(String key, String field,Class<?> keyclazz) {
		return null;
	}
	
	public Map<?, ?> getRemotMapMapJson(String key, String field, Class<?> keyclazz, Class<?> keyclazzy) {
		return null;
	}
	
	
	/**
	 * Copies into a new ArrayList, so the caller never gets the list object that get returned.
	 */
	public List getListJson(String key, Class clazz) {
		List object=this.<List>get(key, List.class, "getJsonToList",clazz,null,null);
		if(null==object) return null;
		List relist=new ArrayList();
		for(Object item:object) {
			relist.add(item);
		}
		return relist;
	}
	
	/**
	 * Uses the bare-key sync state. A null hash from Redis clears the local copy and records -1;
	 * otherwise the whole hash replaces the local one.
	 */
	public Map<String, String> getMapAll(String key){
		if (rometflag(key)) {//当远程时从远程获取
			return getRemotMapAll( key);
		}
		Map<String, String>  obj=mapLocalCache.getMapAll(key);
		Long ctime=System.currentTimeMillis();
	    CacheBean cacheBean = exesync(key,ctime);
	    
		if(null!=cacheBean&&cacheBean.isFlag()) {
			 String ver=cacheBean.getVer();
			obj=getRemotMapAll( key);
			if(null!=obj) {
				mapLocalCache.putMapAll(key, obj);
				exesyncUpdate(key, ctime, ver);
			}else{
				mapLocalCache.del(key);
				ver=redis_ver;
				exesyncUpdate(key, ctime, ver);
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
	 * A null or empty map is ignored without contacting Redis.
	 */
	public void setMap(String key, Map<String, String> hash) {
		if (null == hash || hash.isEmpty())
			return;

		springBootRedisUtil.setMap(key, hash);
	}
	
	public void setMapVer(String key, String field, String value) {
		if (null == field || "".equals(field))
			return;
		springBootRedisUtil.setMapVer(key, field, value);

	
	}

	

	public void delMapVer(String key, String... fields) {
		springBootRedisUtil.delMapVer(key, fields);
	}

	/**
	 * Unlike setMap, null or empty input is still sent, as an empty HashMap.
	 */
	public void setMapVer(String key, Map<String, String> hash) {
		
		if(null==hash||hash.isEmpty()){
			hash=new HashMap<>();
		}
		springBootRedisUtil.setMapVer(key, hash);
		
	}
	
	

	//set
	public void sadd(String key, String... values){
		springBootRedisUtil.sadd(key, values);
	}
	public Set<String> smembers(String key) {
		return springBootRedisUtil.smembers(key);
	}
	public String spop(String key) {
		return springBootRedisUtil.spop(key);
	}

	//jsonCache
	public void setJson(final String key, final Object value, final int expires) {
			springBootRedisUtil.set(key, JsonUtil.buildNormalBinder().toJson(value), expires);
	}

	//other
	public boolean setnx(final String key, final String value, final int expires) {
		
		return springBootRedisUtil.setnx(key, value, expires);
	}

	// 412-420_pm: counters and plain values
	public Double incr(String key, double delta) {
		return springBootRedisUtil.incr(key, delta);
	}

	public Long incr(String key, Long delta) {
		return springBootRedisUtil.incr(key, delta);
	}

	public void setObject(String key, Object value) {
		springBootRedisUtil.setObject(key, value);
	}

	/**
	 * Reads through the helper with no local store or sync check.
	 */
	public Object getObject(String key) {
		return springBootRedisUtil.getObject(key);
	}
}
