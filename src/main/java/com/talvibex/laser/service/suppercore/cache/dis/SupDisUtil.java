/*
 * Static facade over a DisCache bean: each method fetches the shared instance through getDisCache
 * and passes its arguments on unchanged, returning whatever DisCache returns. The bean is looked
 * up by the name "disCache" through SupSpringApplicationContextUtil on first use and kept in a
 * static field, so the first call relies on that lookup being able to supply the bean. The methods
 * cover plain strings, JSON-mapped objects, lists, hashes and sets. Type conversion, expiry
 * handling and remote access all happen inside DisCache, not here.
 */
package com.talvibex.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SupDisUtil {

    public static final String SYNCTIMERMAP = "synctimer";
    /**
     * Holds the looked-up bean. It is public, so code that assigns it directly makes getDisCache
     * return that instance without consulting the Spring context.
     */
    public static DisCache disCache; 
    /**
     * The lookup runs only while the field is null, so once a non-null bean is stored every later
     * call returns that same instance. Each call still takes the class-wide lock, which keeps two
     * threads from looking up and assigning the field at once.
     */
    public static DisCache getDisCache() {
	synchronized (SupDisUtil.class) {
	    // Only the assignment is guarded by this if; the return below runs on every call.
	    if (null ==disCache)
		disCache = (DisCache) SupSpringApplicationContextUtil.getBean("disCache");
		return disCache;
	}
    }

    public static void set(String key, String value) {
        getDisCache().set(key, value);
    }

    /**
     * expires is passed through as given, so its unit is whatever DisCache applies.
     */
    public static void set(String key, String value, int expires) {
        getDisCache().set(key, value, expires);
    }

    /**
     * The boolean comes straight from DisCache, so callers read it to learn whether their value
     * was stored.
     */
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
    /**
     * getRemot and get differ only in which DisCache method they reach; the facade adds no
     * fallback between them.
     */
    public static String getRemot(String key) {
        return getDisCache().getRemot(key);
    }
    /**
     * Raw List and Class types: element types are not checked here, so a wrong class token only
     * shows up when the caller uses the elements.
     */
    public static final List getListJson( String key, Class clzz){
	return getDisCache().getListJson( key,  clzz);
    }
    
    public static final List getListByMapJson( String key, Class clzz){
	return getDisCache().getListByMapJson( key,  clzz);
    }
    
    public static final Object getObjectJson( String key, Class clzz){
	return getDisCache().getObjectJson(key,  clzz);
    }
    
    public static final Map getMapByListJson( String key,Class keyclzz, Class valueclzz){
	return getDisCache().getMapByListJson( key,  keyclzz,   valueclzz);
    }
    public static final Map getRemotMapByListJson( String key,Class keyclzz, Class valueclzz){
	return getDisCache().getRemotMapByListJson( key,  keyclzz,   valueclzz);
    }
    public static final Map getMapByMapJson( String key,Class keyclzz, Class valueclzz){
	return getDisCache().getMapByMapJson( key,  keyclzz,   valueclzz);
    }



    public static final Map getMapJson(
	    String key,Class keyclzz, Class valueclzz){
	return getDisCache().getMapJson(
		key,keyclzz,   valueclzz);
    }
	
    public static final Map getConcMapJson(
	    String key,Class keyclzz, Class valueclzz){
	return getDisCache().getConcMapJson(
		key,keyclzz,   valueclzz);
    }

    /**
     * The TypeReference is passed on, but the result is typed Object, so callers still need a
     * cast.
     */
    public static final <T> Object getObject(final String key, final TypeReference<T> typeReference) {

        return getDisCache().getObject(key, typeReference);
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

    /**
     * start and end go to DisCache unchanged; how negative or out-of-range indexes behave is up to
     * DisCache.
     */
    public static List<String> getList(String key, long start, long end) {
        return getDisCache().getList(key, start, end);
    }

    public static String lpop(String key) {
        return getDisCache().lpop(key);
    }

    public static String rpop(String key) {
        return getDisCache().rpop(key);
    }

    public static void setMap(String key,String field, String value) {
        getDisCache().setMap(key, field, value);
    }
    
    /**
     * With exactly one field string, Java picks this overload over the varargs one and the caller
     * gets a single String. Two or more fields, or an array, select the List-returning version
     * below.
     */
    public static String getMap(String key, String field) {
        return getDisCache().getMap(key, field);
    }
    /**
     * The cast to T is unchecked and erased, so a mismatched class token only fails with
     * ClassCastException where the caller uses the value as its concrete type.
     */
    public static final <T> T getMapJson(String key, String field,Class<T> keyclazz) {
        return (T) getDisCache().getMapJson(key, field, keyclazz);
    }
   
	@SuppressWarnings("unchecked")
	public static final Map<?, ?> getMapMapJson(  
    		String key,String field, Class<?> keyclazz, Class<?> keyclazzy){
    	return getDisCache().getMapMapJson(key,field, keyclazz, keyclazzy);
    }
    @SuppressWarnings("rawtypes")
    public static final List getMapListJson(  
    		String key, String field, Class keyclzz){
    	return getDisCache().getMapListJson( key, field,  keyclzz);
    }
    
    /**
     * MemoryCacheService's recycler polls this method with a bean's cacheKey and value, so a
     * change to its meaning affects when pending futures complete.
     */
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

    /**
     * The recycler calls this with one field to drop a hash field once its value has been read and
     * handed to a future.
     */
    public static void delMap(String key, String... fields) {
        getDisCache().delMap(key, fields);
    }

    /**
     * Because the second parameter is a Map, this overload cannot be confused with the
     * single-field setMap above.
     */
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
    
    /**
     * The expiry is passed as an int with no checks here; how zero or negative values are handled
     * is left to DisCache.
     */
    public static void setExpire(String key, int expires) {
        getDisCache().setExpire(key, expires);
    }
    
    
}
