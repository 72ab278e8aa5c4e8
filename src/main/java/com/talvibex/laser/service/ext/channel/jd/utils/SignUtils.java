package com.talvibex.laser.service.ext.channel.jd.utils;

import com.talvibex.laser.service.ext.channel.jd.domain.WebRequestDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign of a call's system fields (the store service's requests): as JdHelper.getSign, upper MD5 of
 * the secret, the fields by name with their values, and the secret; fields without a value are left out.
 */
public class SignUtils {

	public static String getSignByMD5(WebRequestDTO webRequestDTO, String appSecret) throws Exception {
		Map<String, Object> fields = new HashMap<String, Object>();
		put(fields, "app_key", webRequestDTO.getApp_key());
		put(fields, "format", webRequestDTO.getFormat());
		put(fields, "jd_param_json", webRequestDTO.getJd_param_json());
		put(fields, "timestamp", webRequestDTO.getTimestamp());
		put(fields, "token", webRequestDTO.getToken());
		put(fields, "v", webRequestDTO.getV());
		return JdHelper.getSign(webRequestDTO.getToken(), webRequestDTO.getApp_key(), fields, appSecret);
	}

	private static void put(Map<String, Object> fields, String key, String value) {
		if (null != value) {
			fields.put(key, value);
		}
	}
}
