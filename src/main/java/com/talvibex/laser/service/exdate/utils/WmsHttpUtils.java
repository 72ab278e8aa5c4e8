package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts to the Flux WMS JSON api (FluxWmsJsonApiV4): method and message id in the query string,
 * the order JSON as the form field "data"; answers the body.
 */
public class WmsHttpUtils {

	private static final SupperLogUtil logger = new SupperLogUtil(WmsHttpUtils.class);

	public static String sendPost(String url, String json, String method, String messageId) throws Exception {
		String query = "method=" + URLEncoder.encode(method.trim(), "UTF-8") + "&messageid="
				+ URLEncoder.encode(messageId, "UTF-8");
		Map<String, String> form = new HashMap<String, String>();
		form.put("data", json);
		String full = url + (url.contains("?") ? "&" : "?") + query;
		logger.error("exdate.WmsHttpUtils.sendPost", full);
		return WebUtils.post(full, "data=" + URLEncoder.encode(json, StandardCharsets.UTF_8.name()),
				"application/x-www-form-urlencoded;charset=UTF-8", 10000, 30000, null);
	}
}
