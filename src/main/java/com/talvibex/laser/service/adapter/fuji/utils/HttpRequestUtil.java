package com.talvibex.laser.service.adapter.fuji.utils;

import java.util.HashMap;
import java.util.Map;

import com.talvibex.laser.service.tool.util.WebUtils;

/** Form post of the parameters to the url; the answer text, or null when the call fails. */
public class HttpRequestUtil {

	public static String sendPost(String url, Map<String, Object> params) {
		Map<String, String> form = new HashMap<String, String>();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			form.put(entry.getKey(), null == entry.getValue() ? null : String.valueOf(entry.getValue()));
		}
		try {
			return WebUtils.doPost(url, form, 10000, 10000);
		} catch (Exception e) {
			return null;
		}
	}
}
