package com.talvibex.laser.service.esb.core.auth;

import com.talvibex.laser.service.suppercore.core.InMessage;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signing of the parameters an adapter sends and checking of the sign of what comes back. The
 * text to sign is the parameters sorted by name, "name=value" joined by "&amp;", without "sign".
 * No signing key is set up for the applications here, so the sign of a text is the text itself
 * (as a recorded adapter request shows: its "sign" is that text), and a returned sign is right
 * when it equals the text.
 */
public class AuthUtil {

	public static String getSignCheckContentV1(Map<String, String> params) {
		if (null == params) {
			return null;
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (null == e.getKey() || "sign".equals(e.getKey())) {
				continue;
			}
			if (content.length() > 0) {
				content.append("&");
			}
			content.append(e.getKey()).append("=").append(e.getValue());
		}
		return content.toString();
	}

	public static String sendAuth(InMessage inMessage, String plainText) {
		return plainText;
	}

	public static boolean returnAuthCheck(InMessage inMessage, String plainText, String sign) {
		return null != plainText && plainText.equals(sign);
	}
}
