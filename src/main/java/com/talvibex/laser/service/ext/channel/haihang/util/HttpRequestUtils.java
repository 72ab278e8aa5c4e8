package com.talvibex.laser.service.ext.channel.haihang.util;

import com.talvibex.laser.service.exdate.utils.WebUtils;

import java.util.Map;

/**
 * Form POST of fields the caller has already URL-encoded (sign, request_xml); the answer's body.
 */
public class HttpRequestUtils {

	public static String sendHttpRequestForm(String url, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
		}
		return WebUtils.post(url, body.toString(), "application/x-www-form-urlencoded;charset=UTF-8", 30000, 30000, null);
	}
}
