package com.talvibex.laser.service.esb.core.auth;

import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs what the adapters send to another application and checks what comes back: the text is
 * the parameters sorted by name ("name=value" joined by "&", without "sign" and blank values), the
 * sign the MD5 of that text followed by the target application's secret key.
 */
public class AuthUtil {

	/**
	 * The parameters to sign, sorted by name: "a=1&b=2"; "sign" and blank values are left out.
	 */
	public static String getSignCheckContentV1(Map<String, String> params) {
		if (MapUtil.isEmpty(params)) {
			return "";
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if ("sign".equals(e.getKey()) || StringUtils.isBlank(e.getValue())) {
				continue;
			}
			content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
		}
		return content.toString();
	}

	/**
	 * The sign of plainText for the application the message goes to.
	 */
	public static String sendAuth(InMessage inMessage, String plainText) {
		return MD5Util.MD5(plainText + getSecretkey(inMessage));
	}

	/**
	 * True when sign is the sign of plainText for the application the message went to.
	 */
	public static boolean returnAuthCheck(InMessage inMessage, String plainText, String sign) {
		return StringUtils.isNotBlank(sign) && sign.equalsIgnoreCase(sendAuth(inMessage, plainText));
	}

	/** the secret key of the target application (toR before to), "" when unknown */
	private static String getSecretkey(InMessage inMessage) {
		if (null == inMessage) {
			return "";
		}
		String icode = StringUtils.isNotBlank(inMessage.getToRAppmanageIcode()) ? inMessage.getToRAppmanageIcode()
				: inMessage.getToAppmanageIcode();
		Map<String, List<AppProperty>> apps = LocalCache.getAppManagerMap();
		if (StringUtils.isBlank(icode) || MapUtil.isEmpty(apps) || null == apps.get(icode) || apps.get(icode).isEmpty()) {
			return "";
		}
		String key = apps.get(icode).get(0).getAppmanageSecretkey();
		return null == key ? "" : key;
	}
}
