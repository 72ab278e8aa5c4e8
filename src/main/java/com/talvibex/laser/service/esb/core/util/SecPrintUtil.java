package com.talvibex.laser.service.esb.core.util;

import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * The text of a message for the logs.
 */
public class SecPrintUtil {

	public static String toString(Object obj) {
		if (null == obj) {
			return "null";
		}
		try {
			return JsonUtil.buildNormalBinder().toJson(obj);
		} catch (Exception e) {
			return String.valueOf(obj);
		}
	}
}
