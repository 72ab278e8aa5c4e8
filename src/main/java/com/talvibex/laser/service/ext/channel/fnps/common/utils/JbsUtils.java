/*
 * Builds the JSON strings that the channel code returns as interface results. checkParam turns a
 * value into text. Each get*Map method fills a new HashMap with a fixed set of keys and serializes
 * it through JsonUtil's normal binder. There are two envelope shapes: sysRecode, errorCode, msg,
 * dataObj and success; or success, msg, returnData and returnData2.
 */
package com.talvibex.laser.service.ext.channel.fnps.common.utils;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class JbsUtils {

	/**
	 * 接口请求参数处理
	 */
	public static String checkParam(Object param) {
		// A null value, or a value whose text is "null" in any letter case (for example "NULL"),
		// becomes an empty string.
		if(null==param||String.valueOf(param).toLowerCase().equals("null")) {
			return "";
		}else {
			return String.valueOf(param);
		}
	}

	public static String getMap(String sysRecode, String errorCode, String msg, String dataObj, boolean success){
		Map<String, Object> result = new HashMap<>();
		// Appending "" turns a null argument into the text "null" instead of a JSON null, so every
		// field in this shape is a string except success.
		result.put("sysRecode", sysRecode+"");
		result.put("errorCode", errorCode+"");
		result.put("msg", msg+"");
		result.put("dataObj", dataObj+"");
		result.put("success", success);
		return JsonUtil.buildNormalBinder().toJson(result);

	}
	public static String getSuccessMap(String dataObj){
		Map<String, Object> result = new HashMap<>();
		result.put("sysRecode", "success");
		result.put("errorCode", "");
		result.put("msg", "操作成功");
		result.put("dataObj", dataObj+"");
		result.put("success", true);
		return JsonUtil.buildNormalBinder().toJson(result);
	}

	public static String getErrorMap(String msg,String dataObj){
		Map<String, Object> result = new HashMap<>();
		result.put("sysRecode", "error");
		result.put("errorCode", "-1");
		result.put("msg", msg+"");
		result.put("dataObj", dataObj+"");
		result.put("success", false);
		return JsonUtil.buildNormalBinder().toJson(result);
	}

	public static String getPosSuccessMap(Object successData){
		Map<String, Object> result = new HashMap<>();
		result.put("success", true);
		result.put("msg", "操作成功");
		// returnData keeps the object's own type, so the binder writes it as nested JSON rather
		// than as a string.
		result.put("returnData", successData);
		// On success the second payload slot is always an empty string.
		result.put("returnData2", "");
		return JsonUtil.buildNormalBinder().toJson(result);
	}

	public static String getPosErrorMap(String errorMsg, Object successData, Object errorData){
		Map<String, Object> result = new HashMap<>();
		result.put("success", false);
		result.put("msg", errorMsg+"");
		result.put("returnData", successData);
		result.put("returnData2", errorData);
		return JsonUtil.buildNormalBinder().toJson(result);
	}

}
