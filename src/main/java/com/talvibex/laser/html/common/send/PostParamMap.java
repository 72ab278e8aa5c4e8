/*
 * Builds the request envelope for one remote API call. The map itself holds the header values:
 * version, charset, method code, router and a send-time timestamp. The separate param map carries
 * the call's own arguments. Callers fill param through putParam or putParamToJson, then pass the
 * whole object to the sending service, which reads both parts.
 */
package com.talvibex.laser.html.common.send;

import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * API Param Map
 */
public class PostParamMap<K, V> extends ConcurrentHashMap<String, Object>{

	public static String PARAM = "apiParam";//参数

	public static String ROUTERDIR = "routerDire";//路由

	public Map<String, Object> param = new HashMap<String, Object>();// 参数 APIParam

	private static final long serialVersionUID = -3686766051938643079L;

	/**
	 * ConcurrentHashMap rejects null values, so a null code, or a null configured version or
	 * charset, throws NullPointerException here.
	 */
	public PostParamMap(String appapiCode) {
		put("version", ResourceUtil.getAppVersion());//版本 API version
		put("charset", ResourceUtil.getCharset());//编码 API charset
		put("method", appapiCode);//服务 API interface code
		put(ROUTERDIR, ResourceUtil.getApiRouter());//API router
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		put("timestamp", sdf.format(nowDate));
	}

	public void putParam(String key, Object value) {
		param.put(key, value);
	}
	
	public void putParamToJson(String key, Object obj) {
		param.put(key, JsonUtil.buildNormalBinder().toJson(obj));
	}
		
	/**
	 * Leaves the header empty, so every getter returns null until values are put.
	 */
	public PostParamMap(){
		
	}
	
	public String getApiRouter() {
		return (String)get(ROUTERDIR);
	}
	public String getAppApiCode() {
		return (String)get("method");
	}
	public String getAppVersion() {
		return (String)get("version");
	}
	public String getCharset() {
		return (String)get("charset");
	}
	public Map<String, Object> getParam() {
		return param;
	}
}
