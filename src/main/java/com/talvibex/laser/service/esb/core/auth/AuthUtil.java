package com.talvibex.laser.service.esb.core.auth;

import java.util.Map;
import java.util.TreeMap;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * Signs what a channel sends to an outside app and checks the sign of its answer: the text to
 * sign is the parameters sorted by name ("a=1&b=2", without sign and empty values); the sign is
 * the MD5 of that text with the route's key (routerOutsignid to send, routerIncheckid to check).
 * A route without a key sends no sign and takes every answer.
 */
public class AuthUtil {

	public static String getSignCheckContentV1(Map<String, String> params) {
		if (null == params) {
			return null;
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			if ("sign".equals(entry.getKey()) || "sign_type".equals(entry.getKey())
					|| StringUtils.isBlank(entry.getValue())) {
				continue;
			}
			content.append(content.length() == 0 ? "" : "&").append(entry.getKey()).append("=").append(entry.getValue());
		}
		return content.toString();
	}

	public static String sendAuth(InMessage inMessage, String plainText) {
		ApiRouterProperty router = getRouter(inMessage);
		if (null == router || StringUtils.isBlank(router.getRouterOutsignid()) || null == plainText) {
			return null;
		}
		return MD5Util.MD5(plainText + router.getRouterOutsignid());
	}

	public static boolean returnAuthCheck(InMessage inMessage, String plainText, String sign) {
		ApiRouterProperty router = getRouter(inMessage);
		if (null == router || StringUtils.isBlank(router.getRouterIncheckid())) {
			return true;
		}
		return null != sign && null != plainText && sign.equalsIgnoreCase(MD5Util.MD5(plainText + router.getRouterIncheckid()));
	}

	private static ApiRouterProperty getRouter(InMessage inMessage) {
		if (null == inMessage || null == inMessage.getInvoke()) {
			return null;
		}
		return inMessage.getInvoke().getApiRouterProperty();
	}
}
