/*
 * invoke first flattens the body with toParamMap, then lays method and version over the resulting
 * strings. It then builds the ProxyMessage with the router direction and a SysMessage, and finally
 * copies into the op params only the keys that VfinOpenConstants.outparamMap also holds.
 * toParamMap reaches its Map branch for every body that parses or converts to a JSON object,
 * recursing through JSONObject.
 */
package com.talvibex.laser.service.esb.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * api 调用消息构建工具<br>
 * 把非 HTTP 接入（如 socket 报文）的报文体转为可过路由的 ProxyMessage：
 * 报文体的各项成为参数（值统一为字符串，对象/集合为 JSON 文本），method 为转发 api 代码，
 * version 缺省为 1.0。
 */
public class ApiInvokeUtil {

	/** 缺省 api 版本 */
	public static final String DEFAULT_VERSION = "1.0";
	/** 报文体无法拆成参数时，整体放入的参数名 */
	public static final String PARAM_RESSTREAM = "resStream";

	/**
	 * 构建调用 apiCode 的 ProxyMessage
	 *
	 * @param apiCode 转发 api 代码（参数 method）
	 * @param body 报文体：Map、JSON 对象文本或普通对象
	 * @param routerDire 路由方向，空时为 0
	 * @return ProxyMessage
	 */
	public static ProxyMessage invoke(String apiCode, Object body, String routerDire) {
		Map<String, String> allParamMap = toParamMap(body);
		if (StringUtils.isNotBlank(apiCode)) {
			// A non-blank apiCode replaces any method the body carried.
			allParamMap.put("method", apiCode);
		}
		// Example: a version of "  " becomes "1.0", while a body version of "2.0" stays.
		if (StringUtils.isBlank(allParamMap.get("version"))) {
			allParamMap.put("version", DEFAULT_VERSION);
		}

		ProxyMessage proxyMessage = new ProxyMessage();
		// Example: " 2 " gives 2; text that is not an integer throws NumberFormatException.
		proxyMessage.setRouterDire(StringUtils.isBlank(routerDire) ? 0 : Integer.parseInt(routerDire.trim()));

		SysMessage sysMessage = new SysMessage();
		sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_HTTP);
		sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());
		proxyMessage.setSysMessage(sysMessage);

		Map<String, Object> outParamMap = new HashMap<String, Object>();
		for (Map.Entry<String, String> entry : allParamMap.entrySet()) {
			// Values stay strings here; keys absent from outparamMap reach only allParamMap.
			if (VfinOpenConstants.outparamMap.containsKey(entry.getKey())) {
				outParamMap.put(entry.getKey(), entry.getValue());
			}
		}
		proxyMessage.setOpParam(outParamMap);
		proxyMessage.setAllParamMap(allParamMap);
		return proxyMessage;
	}

	/**
	 * 报文体转参数表（新 Map，可修改）<br>
	 * Map 逐项转换，空值跳过；以 "{" 开头的文本按 JSON 对象拆分，其他文本放入 resStream；
	 * 其他对象按属性拆分。
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> toParamMap(Object body) {
		Map<String, String> map = new HashMap<String, String>();
		if (null == body) {
			return map;
		}
		if (body instanceof Map) {
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) body).entrySet()) {
				// Example: {"a":null,"b":5} yields only b="5".
				if (null == entry.getKey() || null == entry.getValue()) {
					continue;
				}
				map.put(String.valueOf(entry.getKey()), toParamValue(entry.getValue()));
			}
			return map;
		}
		if (body instanceof CharSequence) {
			String text = body.toString();
			JSONObject json = parseJsonObject(text);
			if (null == json) {
				if (StringUtils.isNotBlank(text)) {
					map.put(PARAM_RESSTREAM, text);
				}
				return map;
			}
			// A JSONObject is a Map, so this recursion ends in the Map branch.
			return toParamMap(json);
		}
		// Example: a bean becomes a JSONObject and is split, while a List becomes a JSONArray and
		// an Integer stays an Integer, so both land whole in resStream.
		Object json = JSON.toJSON(body);
		if (json instanceof Map) {
			return toParamMap(json);
		}
		map.put(PARAM_RESSTREAM, toParamValue(body));
		return map;
	}

	/**
	 * 文本为 JSON 对象时返回解析结果，否则（含非法 JSON）返回 null
	 */
	public static JSONObject parseJsonObject(String text) {
		// Example: "[1,2]" is not an object and returns null, so the caller puts it in resStream.
		if (StringUtils.isBlank(text) || !text.trim().startsWith("{")) {
			return null;
		}
		try {
			return JSON.parseObject(text.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 参数值转字符串：简单值直接转换，对象与集合转 JSON 文本
	 */
	public static String toParamValue(Object value) {
		if (null == value) {
			return null;
		}
		// Example: 7 gives "7", while a List gives its JSON array text.
		if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
				|| value instanceof Character || value instanceof Enum) {
			return String.valueOf(value);
		}
		return JSON.toJSONString(value);
	}

}
