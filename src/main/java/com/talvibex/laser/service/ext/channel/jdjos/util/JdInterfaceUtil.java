package com.talvibex.laser.service.ext.channel.jdjos.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The key map of a JD api client: its gateway address and app key and secret.
 */
public class JdInterfaceUtil {

	public static Map<String, Object> setKeyMap(String serverUrl, String appKey, String appSecret) {
		Map<String, Object> keyMap = new HashMap<String, Object>();
		keyMap.put("serverUrl", serverUrl);
		keyMap.put("appKey", appKey);
		keyMap.put("appSecret", appSecret);
		return keyMap;
	}
}
