package com.talvibex.laser.service.ext.channel.cmbmini.util;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

/**
 * POST of a JSON body with the api headers; the answer's JSON object as a map.
 */
public class Utils {

	public static Map<String, String> postForEntity(String url, String body, Map<String, String> headers)
			throws Exception {
		String res = com.talvibex.laser.service.exdate.utils.WebUtils.post(url, body, "application/json;charset=UTF-8",
				30000, 30000, headers);
		return JsonUtil.buildNormalBinder().getJsonToMap(res, String.class, String.class);
	}
}
