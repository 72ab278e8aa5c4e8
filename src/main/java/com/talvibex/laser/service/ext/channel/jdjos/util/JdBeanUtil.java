package com.talvibex.laser.service.ext.channel.jdjos.util;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

/**
 * Reads a JD message's content (JSON) into a map.
 */
public class JdBeanUtil {

	/** the content's map, or null when it is no JSON object */
	public static Map<String, Object> getJdContentMap(String content) {
		try {
			return JsonUtil.buildNonDefaultBinder().getJsonToMap(content, String.class, Object.class);
		} catch (Exception e) {
			return null;
		}
	}
}
