/*
 * Wraps a Spring RedisTemplate of string keys and values as the RedisCache service, prefixing
 * every key it sends to Redis with the index "0_" and, on many writes, atomically bumping a
 * companion "<key>-ver" counter that checkVersion compares against a caller's known version. When
 * the configured test URL is non-blank, set, append, get, the pops, setMap, getMap, getMapAll and
 * the timed set are instead posted as JSON over HTTP through setJson and getJson. Hash fields
 * written through setMap are also mirrored as plain string keys "<key>-map-<field>"; getMap reads
 * the mirror first, and the delete methods remove mirrors before removing the hash. Failures are
 * mostly logged and turned into errorCode, null or false; the set-type operations and the timed
 * writes let exceptions propagate.
 */
package com.talvibex.laser.service.esb.cache;

import com.talvibex.laser.service.adapter.http.OkHttpUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.util.Slowlog;

/**
 * Spring bean whose Redis access goes through the setter-injected template, and whose choice
 * between Redis and the HTTP test endpoint comes from RedisConfig.
 */
@Service
public class SpringBootRedisUtil implements RedisCache{
	/**
	 * Prefix for every log label, so a failure in set is logged as
	 * "ecache.CACHE.JedisSentineUtil.set".
	 */
	public static final String SYS_CODE = "ecache.CACHE.JedisSentineUtil";
    /**
     * Returned as a value, not thrown, by get, getMap, lpop and rpop when Redis fails, so callers
     * must compare against it before treating the result as data.
     */
    public static final String errorCode = "redis.error";
    
	/**
	 * Namespace prepended to each key by setKeyIndex.
	 */
	private String index="0";
    protected SupperLogUtil logger = new SupperLogUtil(SpringBootRedisUtil.class);
    
    /**
     * Assigned only through the setter below; addVersion tolerates it being null, other methods do
     * not check.
     */
    RedisTemplate<String, String> redisTemplate;
    @Autowired
    private RedisConfig redisConfig;

    @Autowired
    public void setRedisTemplate(RedisTemplate<String, String> jedisRedisTemplate) {
        this.redisTemplate = jedisRedisTemplate;
    }
    
    /**
     * Adds the "0_" prefix unless the key already starts with it: "user" becomes "0_user",
     * "0_user" stays "0_user", and null stays null, so "x" and "0_x" address the same Redis key.
     */
    private String setKeyIndex(String key){
    	if(null !=key && key.indexOf(index+"_")!=0){
    		key = index+"_"+key;
    	}
    	return key;
    }
    
    private void returnRes(Jedis shardedJedis) {
        if (null != shardedJedis) {
            //释放分片链接资源
            shardedJedis.close();
        }
    }
    
    
    /**
     * 设置版本号，文档的版本（作用范围当前key）
     *
     * 
     */
    public void addVersion(String key) {
    	// Without a template the version bump is skipped silently.
    	if(null ==redisTemplate)
    		return ; 
    	// The version key reaches here already prefixed, and get(template, key) skips re-prefixing
    	// because it already starts with "0_". A read error returns the error code string, which
    	// is not blank.
    	String value = get(redisTemplate,key);
    	if(StringUtils.isBlank(value))
    		value = "0";
    	try {
	        // The increment is atomic in Redis, so concurrent writers each bump the counter.
	        // Written without an expiry, so the version counter outlives a key set with set(key,
	        // value, expires).
	        redisTemplate.opsForValue().increment(key, 1L);
		} catch (Exception e) {
			logger.error(SYS_CODE+".addVersion",key, e);
		}
    }
    
    /**
     * True only when the stored counter is strictly newer than the caller's version; blank values
     * on either side count as 0, and a non-numeric value makes Integer.valueOf throw
     * NumberFormatException to the caller.
     */
    public boolean checkVersion(String key, String version) {
    	String value = get(key);
    	if(StringUtils.isBlank(value))
    		value = "0";
    	if(StringUtils.isBlank(version))
    		version = "0";
        // Example: stored "5" and version "3" gives 2 > 0, so true; stored "3" and version "3"
        // gives false.
        if(Integer.valueOf(value)-Integer.valueOf(version)>0){
        	return true;
        }else{
        	return false;
        }
    }
    

    /**
     * 设置key的值为string
     *
     * 
     * 
     */
    public void set(String key, String value) {
    	// In test mode the value is JSON-encoded before posting, so a plain string arrives quoted.
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		this.setJson(key, null, JsonUtil.buildNormalBinder().toJson(value), 0,"set");
    	}else{	
	    	key = setKeyIndex(key);
	        try {
	        	// The counter is bumped before the write, so if the write then fails the version
	        	// has still moved.
	        	addVersion(key+"-ver");
	            redisTemplate.opsForValue().set(key, value);
			} catch (Exception e) {
				logger.error(SYS_CODE+".set",key, e);
			}
    	}
    }
    
    /**
     * 设置key为string，同时设置过期时间
     *
     * 
     */
    public boolean setnx(String key, String value,int expires) {
    	 // Expiry is in seconds; unlike set, this neither bumps the version counter nor routes to
    	 // the test URL, and any failure, including unboxing a null result, yields false.
    	 key = setKeyIndex(key);
         try {
         	return redisTemplate.opsForValue().setIfAbsent(key, value, expires, TimeUnit.SECONDS);  
         } catch (Exception e) {
 			logger.error(SYS_CODE+".setnx",key, e);
 			return false;
 		}
     }
    
    /**
     * 追加值
     *
     * 
     * 
     * 
     */
    public void append(String key,String value){
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		 // Unlike set, the appended value is posted raw, without JSON encoding.
    		 this.setJson(key, null, value, 0,"append");
    	}else{	
	    	key = setKeyIndex(key);
	        try {
	        	addVersion(key+"-ver");
	            redisTemplate.opsForValue().append(key,value);
			} catch (Exception e) {
				logger.error(SYS_CODE+".append",key, e);
			}
    	}
    }
    
    /**
     * 判断key是否存在
     *
     * 
     * 
     */
    private boolean checkKey(String key){
    	// Used by getMap to see whether a mirrored field key exists; failures are logged under the
    	// ".get" label and count as absent.
    	key = setKeyIndex(key);
        try {
        	return  redisTemplate.hasKey(key);
		} catch (Exception e) {
			logger.error(SYS_CODE+".get",key, e);
			return false;
		}
    }

    /**
     * 获取key的值
     *
     * 
     * 
     */
    public String get(String key) {
    	// Returns null for a missing key and errorCode when Redis throws; in test mode the result
    	// is whatever getJson yields, which is null on any failure.
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		return this.getJson(key,null,"get"); 
    	}else{
	    	key = setKeyIndex(key);
	        try {
	        	String res = redisTemplate.opsForValue().get(key);
				return res;
			} catch (Exception e) {
				logger.error(SYS_CODE+".get",key, e);
				return errorCode;
			}
    	}
    }
    
    /**
     * 获取key的值
     *
     * 
     * 
     */
    public String get(RedisTemplate<String, String> redisTemplate, String key) {
    	// Takes the template explicitly so addVersion can read through it; a null template gives
    	// null.
    	if(null == redisTemplate )
    		return null;
    	key = setKeyIndex(key);
        try {
        	String res = (String) redisTemplate.opsForValue().get(key);
			return res;
		} catch (Exception e) {
			logger.error(SYS_CODE+".get",key, e);
			return errorCode;
		}
    }

    /**
     * 删除key的值
     *
     * 
     * 
     */
    
    public void del(String key) {
    	 // Deleting always goes through the versioned path, which also clears any hash field
    	 // mirrors.
    	 delVer(key);
    }
    
    /**
     * 设置key的值，当前是版本
     *
     * 
     * 
     */
    public void setVer(String key, String value) {
    	try {
    		key = setKeyIndex(key);
			addVersion(key+"-ver");
            redisTemplate.opsForValue().set(key, value);
        }catch(Exception e){
        	logger.error(SYS_CODE+".setVer",key, e);
        }
    }

    /**
     * 直接追加一个值到原有值后面，当前是版本
     *
     * 
     * 
     * 
     */
    public void appendVer(String key,String value){
    	try{
    		key = setKeyIndex(key);
    		addVersion(key+"-ver");
    		redisTemplate.opsForValue().append(key,value);
        }catch(Exception e) {
        	logger.error(SYS_CODE+".appendVer",key, e);
        }
    }
    
    
    /**
     * 删除key，当前是版本
     *
     * 
     * 
     */
    
    public void delVer(String key) {
        try {
        	 // Mirrors are cleared first because delMap reads the hash's field names, which would
        	 // be gone after the delete below.
        	 delMap(key);
        	 key = setKeyIndex(key);
        	 addVersion(key+"-ver");
            redisTemplate.delete(key);
        } catch(Exception e) {
        	logger.error(SYS_CODE+".delVer",key, e);
        }
    }

    private void delMap(String key) {
    	// Only hash keys have mirrors; for any other type, or a missing key, nothing is done.
    	if (org.springframework.data.redis.connection.DataType.HASH != redisTemplate.type(setKeyIndex(key))) {
    		return;
    	}
    	Map<Object, Object> entries = redisTemplate.opsForHash().entries(setKeyIndex(key));
        if (entries == null || entries.size() == 0) {
            // no need to deserialize
            return;
        }
        for (Map.Entry<Object, Object> entry : entries.entrySet()){
            String fieldName = null != entry.getKey() ? entry.getKey().toString() : null;
            if (fieldName != null){
            	// Mirror keys are built from the unprefixed key, e.g. "cart" and field "a" give
            	// "cart-map-a", stored as "0_cart-map-a"; del recurses into delVer, where the
            	// mirror is a string so this check ends the recursion.
            	del(creatMapKey(key,fieldName));
            }
        }
	}
    
	/**
     * 存储REDIS队列 顺序存储，（当前是版本）
     *
     * 
     */
    public void setList(String key, String ...strings) {
    	 key = setKeyIndex(key);
         try {
        	 addVersion(key+"-ver");
        	 // Values are appended to the tail in argument order, after any existing elements.
        	 redisTemplate.opsForList().rightPushAll(key, strings);
		} catch (Exception e) {
			logger.error(SYS_CODE+".setList",key, e);
		}
    }

    /**
     * 获取list内置（当前是版本）
     *
     * 
     * 
     * 
     */

    public List<String> getList(String key, long start, long end) {
    	 key = setKeyIndex(key);
         try {
             // Start and end are inclusive indexes and negative ones count from the tail, as in
             // LRANGE; a null result becomes an empty list, but an error returns null.
             List<String> res = redisTemplate.opsForList().range(key, start, end);
             if(null ==res)
            	 res = new ArrayList<String>();
             return res;
		} catch (Exception e) {
			logger.error(SYS_CODE+".getList",key, e);
			return null;
		}
    }
    
  

    /**
     *  (当前是版本) 
     * 当key对应的是个list的时是取最左边的第一个，同时移除该元素 
     * 其它的是和get方法一样。 效率虽然和get方法类似，但解决了一个原子性
     *
     *
     * 
     * 
     */

    public String lpop(String key) {
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		return this.getJson(key,null,"lpop"); 
    	}else{
	    	key = setKeyIndex(key);
	        try {
	        	// Null when the list is empty or missing, errorCode on a Redis error.
	        	String res = (String) redisTemplate.opsForList().leftPop(key);
				return res;
			} catch (Exception e) {
				logger.error(SYS_CODE+".lpop",key, e);
				return errorCode;
			}
    	}
    }


    /**
     * (当前是版本)
     * 当key对应的是个list的时是取最右边的第一个，同时移除该元素 
     * 其它的是和get方法一样。 效率虽然和get方法类似，但解决了一个原子性
     *
     *
     * 
     * 
     */

    public String rpop(String key) {
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		return this.getJson(key,null,"rpop"); 
    	}else{	
	    	key = setKeyIndex(key);
	        try {
	        	String res = redisTemplate.opsForList().rightPop(key);
				return res;
			} catch (Exception e) {
				logger.error(SYS_CODE+".rpop",key, e);
				return errorCode;
			}
    	}
    }

    /**
     *  (当前是版本)
     * 当key对应的是个list时是批量取最左边的值，同时移除该元素  
     * 其它的是和get方法一样。 效率虽然和get方法类似，但解决了一个原子性
     *
     *
     * 
     * 
     */

    public List<String> blpop(String key) {
    	// Returns at most one element: an empty list when nothing was popped, null on a Redis
    	// error, and in test mode whatever list the HTTP JSON parses to.
    	List<String> res;
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		String json = this.getJson(key,null,"blpop"); 
    		return res =JsonUtil.buildNormalBinder().getJsonToList(json, String.class);
    	}else{	
	    	key = setKeyIndex(key);
	        try {
	        	String popped = redisTemplate.opsForList().leftPop(key);
	        	// This returns the element popped from the caller's key, and it does not
	        	// block.
	        	res = null == popped ? null : new ArrayList<String>(Arrays.asList(popped));
                if(null ==res)
               	 res = new ArrayList<String>();
                return res;
			} catch (Exception e) {
				logger.error(SYS_CODE+".blpop",key, e);
				return null;
			}
    	}
    }

    /**
     * Posts key, field, value, expiry, operation type and method name to the test endpoint and
     * logs the elapsed milliseconds; the response is ignored and null is always returned, and each
     * caller in this class invokes it only when the test URL is non-blank.
     */
    public String setJson(String key, String field, String value,int expires,String type) {
        Map<String,String> pmap = new HashMap<>();
        try {
        	pmap.put("key", key);
    		pmap.put("field", field);
    		pmap.put("value", value);
    		pmap.put("expires", String.valueOf(expires));
    		pmap.put("type", type);
    		pmap.put("method", "es.redisCache.setJson");
    		String testUrl = "";
    		if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    			testUrl = redisConfig.getTestUrl();
    		}
            long startime = System.currentTimeMillis();  
    		OkHttpUtil.httpPostJson(testUrl + "/laserIr/http/post", pmap);
            long endtime = System.currentTimeMillis();  
            logger.info("DisCacheImpl.setJson.key:"+key+":field："+field+":type："+type, "耗时【" + (endtime - startime) + "】");
        }catch (Exception e){
            logger.error("DisCacheImpl.setJson" + JsonUtil.buildNormalBinder().toJson(pmap), e);
        }
        return null;
    }
    /**
     * Posts the same request shape to the test endpoint and unwraps the response; a blank body, an
     * unsuccessful result, a null data object or any exception all give null.
     */
    public String getJson(String key, String field, String type){
        try {
    		Map<String,String> pmap = new HashMap<>();
    		pmap.put("key", key);
    		pmap.put("field", field);
    		pmap.put("type", type);
    		pmap.put("method", "es.redisCache.getJson");
    		String testUrl = redisConfig.getTestUrl();
    		logger.debug("SpringBootRedisUtil.getJson.map", JsonUtil.buildNormalBinder().toJson(pmap));
            long startime = System.currentTimeMillis();  
    		String json = OkHttpUtil.httpPostJson(testUrl + "/laserIr/http/post", pmap);
            long endtime = System.currentTimeMillis();  
            logger.info("SpringBootRedisUtil.getJson.key:"+key+"field："+field, "耗时【" + (endtime - startime) + "】");
    		if (!StringUtils.isNotBlank(json)) 
    			return null;
    		// The body must parse as HtmlJsonReBean; its data object is returned via toString.
    		HtmlJsonReBean htmlJsonReBean =(HtmlJsonReBean) JsonUtil.buildNormalBinder().getJsonToObject(json, HtmlJsonReBean.class);
    		if(!htmlJsonReBean.isSuccess()) 
    			return null;
    		if(null ==htmlJsonReBean.getDataObj())
    			return null;
    		return htmlJsonReBean.getDataObj().toString();
        }catch (Exception e){
        	logger.error("DisCacheImpl.setJson",e);
        	return null;
        }
    }

    /**
     *  (当前是版本)
     * 当key对应的是个list时取最右边的值，同时移除该元素
     *
     * 
     */
   
    public List<String> brpop(String key) {
    	List<String> res;
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		String json = this.getJson(key,null,"brpop"); 
    		return res =JsonUtil.buildNormalBinder().getJsonToList(json, String.class);
    	}else{	
	    	key = setKeyIndex(key);
	        try {
	        	String popped = redisTemplate.opsForList().rightPop(key);
	        	// Like blpop, this returns the element popped from the tail of the caller's
	        	// key.
	        	res = null == popped ? null : new ArrayList<String>(Arrays.asList(popped));
                 if(null ==res)
                	 res = new ArrayList<String>();
                 return res;
			} catch (Exception e) {
				logger.error(SYS_CODE+".brpop",key, e);
				return null;
			}
       }
    }
    
    public void setListVer(String key, String ...strings) {
   	 key = setKeyIndex(key);
        try {
       	 addVersion(key+"-ver");
       	 redisTemplate.opsForList().rightPushAll(key, strings);
		} catch (Exception e) {
			logger.error(SYS_CODE+".setListVer",key, e);
		}
   }
    
    /**
     * 设置hash对应key,field 的值
     *
     * 
     * 
     */
    public void setMap(String key, String field, String value) {
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		this.setJson(key, field, value, 0,"setMap"); 
    	}else{	
	    	// The value is written twice: first as the mirror string key through set, which bumps
	    	// the mirror's own version, then into the hash with the hash key's version bumped.
	    	try {
	    		set(creatMapKey(key,field), value);
	    		key = setKeyIndex(key);
	            addVersion(key+"-ver");
	            redisTemplate.opsForHash().put(key, field, value);
	        } catch (Exception e) {
	        	logger.error(SYS_CODE+".setMap",key, e);
	        }
    	}
    }
    /**
     * Example: key "cart" and field "a" give "cart-map-a"; the "0_" prefix is added later by the
     * method that uses it.
     */
    public String creatMapKey(String key,String field){
    	return key+"-map-"+field;
    }
    /**
     * 获取key对应的field的值
     *
     * 
     * 
     */
   
    public String getMap(String key, String field) {
    	if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		return this.getJson(key,field,"getRemotMap"); 
    	}	
        try {
        	// The mirror takes precedence over the hash field, so a mirror written by setMap is
        	// what is read back.
        	if(this.checkKey(creatMapKey(key,field))){
	    		return get(creatMapKey(key,field));
	    	}else{	
	            key = setKeyIndex(key);
	            Object res = redisTemplate.opsForHash().get(key, field);
	            if(null == res)
	            	return null;
	            return res.toString();
	    	}
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMap",key+"="+field, e);
			return errorCode;
		}
    }


    /**
     * 获取key对应的所有的key和value
     *
     * 
     * 
     */

    public Map<String, String> getMapAll(String key) {
        if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		String json = this.getJson(key,null,"getRemotMapAll"); 
    		return JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, String.class);
    	}	
        // 存key,value
        try {
        	 key = setKeyIndex(key);
        	 Map<Object, Object> entries = redisTemplate.opsForHash().entries(key);
             // An empty or missing hash gives null, not an empty map.
             if (entries == null || entries.size() == 0) {
                 // no need to deserialize
                 return null;
             }
             Map<String, String> resultMap = new LinkedHashMap<String, String>(entries.size());
             for (Map.Entry<Object, Object> entry : entries.entrySet()) {
                 Object valueObj = entry.getValue();
                 String fieldName = null != entry.getKey() ? entry.getKey().toString() : null;
                 // A single null field name discards the whole result.
                 if (fieldName == null) {
                     return null;
                 }
                 resultMap.put(fieldName, null == valueObj ? "" : valueObj.toString());
             }
	        return resultMap;
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMapAll",key, e);
			return null;
		}
    }

    /**
     * 获取key对应与多个KEY值
     *
     * 
     * 
     */
    
    public List<String> getMap(String key, String ...fields) {
    	 key = setKeyIndex(key);
         try {
        	List<Object> list = new ArrayList<>(Arrays.asList(fields));
 	        // Values come back in the same order as the fields, with null for missing ones, so the
 	        // result lines up position by position with the arguments; mirrors and the test URL
 	        // are not consulted.
 	        List<Object> res = redisTemplate.opsForHash().multiGet(key, list);
 	        if (null == res)
 		 		return new ArrayList<String>();
 	       List<String> reslist = new ArrayList<String>();
 		   for (Object obj : res) {
 			   reslist.add((String)obj);
 		   }
 	       return reslist;
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMap",key, e);
			return null;
		}
    }

    
   

    /**
     * 删除key对应的field的值
     *
     * 
     * 
     */

    public void delMap(String key, String ...fields) {
        try {
        	// Mirrors are removed per field before the version bump and the hash delete.
        	if(null !=fields)
        		for (String string : fields) {
        			del(creatMapKey(key,string));
				}
        	key = setKeyIndex(key);
        	addVersion(key+"-ver");
            redisTemplate.opsForHash().delete(key, fields);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".delMap",key, e);
        }
    }
   
        
    public void setMap(String key, Map<String, String> hash) {
    	try {
    		// Replaces the whole hash: current fields are read first so their mirrors can be
    		// removed, then mirrors are written for the new fields; in test mode this read goes
    		// through getJson.
    		Map<String, String> map=getMapAll(key);
    		if(MapUtil.isNotEmpty(map))
    			for(String field:map.keySet()){
    				del(creatMapKey(key,field));
    			}
    		if(MapUtil.isNotEmpty(hash))
    			for(String field:hash.keySet()){
    				set(creatMapKey(key,field), hash.get(field));
    			}
    		key = setKeyIndex(key);
    		addVersion(key+"-ver");
    		// The old hash is deleted before putAll, so fields absent from the new map do not
    		// survive.
    		redisTemplate.delete(key);
            redisTemplate.opsForHash().putAll(key, hash);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".setMap",key, e);
        }
    }
     /**
      * 设置hash对应key,field 的值
      *
      * 
      * 
      */
    
     
     public void setMapVer(String key, String field, String value) {
    	 // Same as setMap, which already bumps the version.
    	 setMap( key,  field,  value); 
     }

     /**
      * 删除key对应的field的值
      * @param key
      * @param fields
      */
    
     public void delMapVer(String key, String ...fields) {
    	delMap(key,fields);	 
     }
     /**
      * 设置Hash类型带版本
      * @param key
      * @param hash
      */
    
     public void setMapVer(String key, Map<String, String> hash) {
    	 setMap(key, hash);
     }
	@Override
	public String getJedisConfig(String key) {
		return null;
	}
	public List<Slowlog> getShowLog(String key) {
		return null;
	}
	@Override
	public long getDbSize(String key) {
		return 0;
	}
	@Override
	public Set<String> getAllKeys(String key) {
		return null;
	}
	@Override
	public void sadd(String key, String ...values) {
		// The set operations here have no try/catch, so Redis exceptions reach the caller.
		key = setKeyIndex(key);
        addVersion(key+"-ver");
		redisTemplate.opsForSet().add(key, values);
	}
	@Override
	public Set<String> smembers(String key) {
		key = setKeyIndex(key);
		return redisTemplate.opsForSet().members(key);
	}
	@Override
	public String spop(String key) {
		key = setKeyIndex(key);
		return (String) redisTemplate.opsForSet().pop(key);
	}
	@Override
	public void set(String key, String value, int expires) {
		// Test mode JSON-encodes the value as set does, but sends the type "setExpires" with the
		// expiry.
		if(StringUtils.isNotBlank(redisConfig.getTestUrl())){
    		this.setJson(key, null, JsonUtil.buildNormalBinder().toJson(value), expires,"setExpires"); 
    	}else{	
	    	// Expiry is in seconds; unlike the two-argument set, Redis errors here propagate to
	    	// the caller.
	    	key = setKeyIndex(key);
	        addVersion(key+"-ver");
	        redisTemplate.opsForValue().set(key, value, expires, TimeUnit.SECONDS);
    	}	
        
	}
	@Override
	public void setExpire(String key, int expires) {
		// Changing only the expiry still counts as a change, so the version is bumped; this path
		// never uses the test URL.
		key = setKeyIndex(key);
        addVersion(key+"-ver");
        redisTemplate.expire(key,expires,TimeUnit.SECONDS);
		
	}
	@Override
	public void addVersion(Jedis shardedJedis, String key) {
		 // The Jedis handle is not used; the version is bumped through the template.
		 addVersion(key);
		
	}

    // 412-420_pm: counters and plain values the promotion service keeps (PmPromotionServiceImpl)
    public Double incr(String key, double delta) {
        // Returns the value after adding delta, with a missing key starting from 0 as in Redis
        // INCRBYFLOAT, so delta 2.5 on an absent key gives 2.5; no version bump, and null on
        // error.
        key = setKeyIndex(key);
        try {
            return redisTemplate.opsForValue().increment(key, delta);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".incr", key, e);
            return null;
        }
    }

    public Long incr(String key, Long delta) {
        // Integer counterpart: a missing key starts at 0, so delta 5 gives 5; null on error.
        key = setKeyIndex(key);
        try {
            return redisTemplate.opsForValue().increment(key, delta);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".incr", key, e);
            return null;
        }
    }

    public void setObject(String key, Object value) {
        key = setKeyIndex(key);
        try {
            // Stored as the value's toString text; a null value throws inside the try and is only
            // logged.
            redisTemplate.opsForValue().set(key, value.toString());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setObject", key, e);
        }
    }

    public Object getObject(String key) {
        key = setKeyIndex(key);
        try {
            // Returns the stored string typed as Object, or null on a missing key or error.
            return redisTemplate.opsForValue().get(key);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getObject", key, e);
            return null;
        }
    }
}
