/*
 * Builds a request in two parts: the map itself holds header entries (version, charset, method,
 * router value, timestamp), while the separate param map holds the call's own arguments.
 * Constructors fill the header, putParam and putParamToJson fill param, and getters read header
 * values back.
 */
package com.talvibex.laser.service.esb.rest.dubboapi.service;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PostParamMap<K, V> extends  ConcurrentHashMap<String, Object> {
	public static String PARAM = "apiParam";
	public static String ROUTERDIR = "routerDire";
	/**
	 * Kept apart from the header, so argument names cannot overwrite keys like "method" or
	 * "version".
	 */
	public Map<String, Object> param = new HashMap<String, Object>();
	private static final long serialVersionUID = -3686766051938643079L;

	/**
	 * A null version or appapiCode throws NullPointerException, because ConcurrentHashMap rejects
	 * null values.
	 */
	public PostParamMap(String appapiCode, String version) {
		this.put("version", version);
		this.put("charset", "utf-8");
		this.put("method", appapiCode);
		this.put(ROUTERDIR, "2");

		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.put("timestamp", sdf.format(nowDate));
	}

	public PostParamMap(String appapiCode) {
		this.put("version", "1.0");
		this.put("charset", "utf-8");
		this.put("method", appapiCode);
		this.put(ROUTERDIR, "2");
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.put("timestamp", sdf.format(nowDate));
	}

	public void putParam(String key, Object value) {
		param.put(key, value);
	}

	/**
	 * Stores the JSON string form of obj, not the object.
	 */
	public void putParamToJson(String key, Object obj) {
		param.put(key, JsonUtil.buildNormalBinder().toJson(obj));
	}

	/**
	 * Leaves the header empty, so each getter returns null until entries are put.
	 */
	public PostParamMap() {

	}

	public String getApiRouter() {
		return (String) this.get(ROUTERDIR);
	}

	public String getAppApiCode() {
		return (String) this.get("method");
	}

	public String getAppVersion() {
		return (String) this.get("version");
	}

	public String getCharset() {
		return (String) this.get("charset");
	}

	public Map<String, Object> getParam() {
		return param;
	}
}
