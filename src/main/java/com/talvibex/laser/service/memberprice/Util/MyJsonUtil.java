/*
 * Serializes objects to JSON strings with fastjson, using one shared SerializeConfig that writes
 * java.util.Date values as "yyyy-MM-dd HH:mm:ss" and with circular-reference detection turned off,
 * so an object met twice is written out in full each time instead of as a "$ref" reference.
 * Callers get an instance from buildNonNullBinder, which lazily creates one shared instance;
 * setNotNullJsonUtil can replace it. A serialization error is logged and gives back null instead
 * of being thrown.
 */
package com.talvibex.laser.service.memberprice.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimpleDateFormatSerializer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyJsonUtil {
	/**
	* logger
	*/
	private static final Logger logger = LoggerFactory
			.getLogger(MyJsonUtil.class);

	/**
	* binder
	*/
	private static MyJsonUtil notNullJsonUtil;
	public static MyJsonUtil getNotNullJsonUtil() {
		return notNullJsonUtil;
	}

	public static void setNotNullJsonUtil(MyJsonUtil notNullJsonUtil) {
		MyJsonUtil.notNullJsonUtil = notNullJsonUtil;
	}
	private static SerializeConfig config;

	
	static {
		config = new SerializeConfig();
		config.put(Date.class, new SimpleDateFormatSerializer("yyyy-MM-dd HH:mm:ss"));
	}
	private static final SerializerFeature[] features1 = { SerializerFeature.DisableCircularReferenceDetect }; 
	
	/**
	 * Double-checked locking: the second null test inside the lock keeps two racing first callers
	 * from each creating an instance.
	 */
	public static MyJsonUtil buildNonNullBinder() {
		if (notNullJsonUtil == null){
			synchronized (MyJsonUtil.class) {
				if (notNullJsonUtil == null){
					notNullJsonUtil = new MyJsonUtil();
				}
				
			}
		}
		return notNullJsonUtil;
	}
	public String toJsonNotNull(Object object) {
		String jsonString = null;
		try {
			jsonString = JSON.toJSONString(object, config,features1);
		} catch (Exception e) {
			logger.error("MyJsonUtil.getJsonToObject", e);
		}
		return jsonString;
	}
	/**
	 * Sample run: no WriteMapNullValue feature is passed, so fastjson leaves out the null entry
	 * and prints {"QHT_Q":"1"}.
	 */
	public static void main(String[] args) {
		 Map<String, Object> obMap=new HashMap<String, Object>();
		 
		obMap.put("QHT_Q","1");
		obMap.put("QHT_Qaaa",null);
		  

		 System.out.println(MyJsonUtil.buildNonNullBinder().toJsonNotNull(obMap));
	}
}
