package com.talvibex.laser.service.jindie.util;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request bodies of the ERP's web api (JSON; the sign-in and bill query bodies are those of
 * the ERP bridge of 319_external) and the ERP address of a tenant.
 */
public class BaseUtil extends com.talvibex.laser.service.external.util.BaseUtil {

	/**
	 * The ERP address of the tenant: the tenant's setting (cache DdFalgSetting-key, field
	 * tenantCode-flagType-flagCode, e.g. 00000000-sdxsdxurl-sdxurl); without one, the address of
	 * the ERP configuration (K3CloundConfig.url, the setting kingdee.k3cloud.url).
	 */
	public static String getUrl(String tenantCode, String flagType, String flagCode) {
		String url = DisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + flagType + "-" + flagCode);
		if (StringUtils.isBlank(url)) {
			url = K3CloundConfig.url;
		}
		return url;
	}

	/**
	 * The JSON template with the given values set: into its object under key, or into the
	 * template itself when key is blank.
	 */
	public static JSONObject buildParamObject(String template, Map<String, Object> paramMap, String key) {
		JSONObject json = JSONObject.json2object(template);
		if (null == json) {
			json = new JSONObject();
		}
		if (null == paramMap) {
			return json;
		}
		if (StringUtils.isBlank(key)) {
			json.putAll(paramMap);
			return json;
		}
		Object sub = json.get(key);
		Map<String, Object> target;
		if (sub instanceof Map) {
			target = (Map<String, Object>) sub;
		} else {
			target = new LinkedHashMap<String, Object>();
			json.put(key, target);
		}
		target.putAll(paramMap);
		return json;
	}

	/**
	 * The save body of a bill: its form id and its data.
	 */
	public static String build(JSONObject json, String formId) {
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("formid", formId);
		param.put("data", json);
		return JsonUtil.buildNormalBinder().toJson(param);
	}
}
