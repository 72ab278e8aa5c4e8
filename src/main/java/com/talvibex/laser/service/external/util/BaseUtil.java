package com.talvibex.laser.service.external.util;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request bodies of the ERP's web api (JSON).
 */
public class BaseUtil {

	/** the sign-in body: account set, user, password and language id (2052: simplified Chinese) */
	public static String buildLogin(String acctId, String username, String password, int lcid) {
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("acctID", acctId);
		param.put("username", username);
		param.put("password", password);
		param.put("lcid", lcid);
		return JsonUtil.buildNormalBinder().toJson(param);
	}

	/**
	 * The bill query body: form, comma-separated field keys, filter, order, top row count, first
	 * row and row limit; the answer is one list of values per row, in the order of fieldKeys.
	 */
	public static String buildMaterialQuery(String formId, String fieldKeys, String filterString, String orderString,
			String topRowCount, String startRow, String limit) {
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("FormId", formId);
		data.put("FieldKeys", fieldKeys);
		data.put("FilterString", filterString);
		data.put("OrderString", orderString);
		data.put("TopRowCount", Integer.valueOf(topRowCount));
		data.put("StartRow", Integer.valueOf(startRow));
		data.put("Limit", Integer.valueOf(limit));
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("data", data);
		return JsonUtil.buildNormalBinder().toJson(param);
	}
}
