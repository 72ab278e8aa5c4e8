/*
 * Builds request headers as entries of a concurrent map and keeps the call's parameters in the
 * separate param map. The constructors fill in method, version, charset, router and timestamp, and
 * the getters read those entries back.
 */
package com.talvibex.laser.service.esb.rest.feignapi.controller;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PostParamMap<K, V> extends ConcurrentHashMap<String, Object>{
	public static String PARAM = "apiParam";
	public static String ROUTERDIR = "routerDire";
	/**
	 * Plain HashMap, held apart from the map's own entries, so parameters never show up among the
	 * headers.
	 */
	public Map<String, Object> param = new HashMap<String, Object>();
	private static final long serialVersionUID = -3686766051938643079L;
	public PostParamMap(String appapiCode,String version){
		// ConcurrentHashMap rejects null values, so a null version or appapiCode throws
		// NullPointerException here.
		put("version", version);
		put("charset", "utf-8");
		put("method", appapiCode);
		put(ROUTERDIR, "2");
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The timestamp is the construction time in the default time zone, formatted to second
		// precision.
		put("timestamp", sdf.format(nowDate));
	}
	
	public PostParamMap(String appapiCode){
		// Same as the two-argument constructor, with the version fixed at "1.0".
		put("version", "1.0");
		put("charset", "utf-8");
		put("method", appapiCode);
		put(ROUTERDIR, "2");
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		put("timestamp", sdf.format(nowDate));
	}
	
	public void  putParam(String key,Object value){
		param.put(key, value);
	}
	
	public void  putParamToJson(String key,Object obj){
		
		// Stores the object's JSON text rather than the object itself.
		param.put(key, JsonUtil.buildNormalBinder().toJson(obj));
	}

	/**
	 * Leaves every header unset, so the getters below return null.
	 */
	public PostParamMap() {
	}
	
	public String getApiRouter() {
		// The cast throws ClassCastException if a non-String value was put under this key.
		return (String) get(ROUTERDIR);
	}

	public String getAppApiCode() {
		return (String) get("method");
	}

	public String getAppVersion() {
		return (String) get("version");
	}

	public String getCharset() {
		return (String) get("charset");
	}

	public Map<String, Object> getParam() {
		return param;
	}
}
